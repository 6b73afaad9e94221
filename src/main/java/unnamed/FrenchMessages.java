/*
 * Pairs each message key from Strings with its French display text. The static block runs once,
 * when the class is first initialized, and calls the LocalizedString constructor once per line
 * with a key and its French value. Every object created there is thrown away except one, which is
 * kept in rangeMessage. Because most results are discarded, whatever lasting effect these lines
 * have happens inside that constructor. The values carry positional slots such as {0} and {1},
 * backslash sequences written as two characters, markup, and no-break spaces placed by French
 * typographic rules, and all of these are part of the stored text.
 */
package unnamed;

/**
 * The class is final and holds no instance fields, so all of its work is the static block's
 * registration pass. No subclass can add to it or change it.
 */
public final class FrenchMessages {
	/**
	 * This is the only entry reachable through a field of this class. Other code can use it
	 * directly instead of going through whatever lookup the LocalizedString constructor feeds. It
	 * is a blank final assigned inside the static block. If that assignment were deleted or done
	 * twice, compilation would fail.
	 */
	public static final LocalizedString rangeMessage;

	/**
	 * The constructor sets no state. Creating an instance for the first time still forces class
	 * initialization, so the static block has finished before the constructor returns. Reading
	 * rangeMessage has the same effect, because an object-valued static final is not a
	 * compile-time constant.
	 */
	public FrenchMessages() {
	}

	static {
		// Each line builds a LocalizedString from a key and a French string and then drops the
		// reference. If any of these constructors throws, class initialization fails with
		// ExceptionInInitializerError, and later uses of the class fail with NoClassDefFoundError.
		// This value begins with a space and ends with an opening quote mark, so it is a piece
		// that sits between other text rather than a full message.
		new LocalizedString(Strings.terminalToQuote, " le terminal à '");
		// A full sentence that ends in a period, unlike the fragments around it. It can be shown
		// on its own.
		new LocalizedString(Strings.terminalNoProtectableComponents, "Le terminal n'a pas de composants protégeables.");
		// The opening parenthesis has no closing one in this value. The text is therefore only
		// balanced once another piece, placed after it, supplies the close.
		new LocalizedString(Strings.terminalSerialNumberIs, " (le numéro de série du terminal est");
		// The Java literal "\\n" holds two characters, a backslash and the letter n, not a line
		// break. The stored text keeps those two characters as written. The phrase also ends
		// mid-sentence, after "une".
		new LocalizedString(Strings.totalFramesTransmittedWith, "Nombre total de trames émises avec une\\n");
		// Same two-character backslash-n ending as the entry above. It comes after a comma, so the
		// sentence carries on in whatever text follows.
		new LocalizedString(Strings.totalOctetsReceivedOnInterface, "Nombre total d'octets reçus sur l'interface,\\n");
		new LocalizedString(Strings.totalOctetsTransmittedBy, "Nombre total d'octets émis par l'\\n");
		// This counter description is split across several entries. It stops after "supérieures",
		// and each piece keeps its own trailing backslash-n pair.
		new LocalizedString(Strings.totalFramesHigherLayerProtocols, "Nombre total de trames dont les protocoles des couches supérieures\\n");
		new LocalizedString(Strings.transportChannelCapacityOnCircuitsPage, "La capacité du canal de transport est à présent paramétrée sur la page des circuits.");
		// This value extends the entry above with "en mode simple". The two keys stay separate, so
		// either one can be reworded without touching the other.
		new LocalizedString(Strings.transportChannelCapacityOnCircuitsPageSimpleMode, "La capacité du canal de transport est à présent paramétrée sur la page des circuits en mode simple.");
		new LocalizedString(Strings.unitFailedToSwitchSoftware, "L'unité n'a pas réussi à commuter vers les fichiers de logiciel téléchargés.");
		new LocalizedString(Strings.thisConfiguration, "cette configuration.");
		// The two backslash-n pairs here are four literal characters. Where a line break is
		// wanted, something has to turn each pair into one; the Java literal does not do it.
		new LocalizedString(Strings.mayBeOutdatedHelpVersion, "Cela peut être dû à une version d'aide non actualisée.\\n\\n");
		// The leading space belongs to the value. Trimming it would run this sentence into
		// whatever text is placed before it.
		new LocalizedString(Strings.criticalTroubleshootingOnly, " Cette fonction sert uniquement au dépannage critique et surveillé.");
		new LocalizedString(Strings.obsoleteModuleParameter, "Il s'agit d'un paramètre de module obsolète");
		new LocalizedString(Strings.notAKey, "Ceci n'est pas une clé");
		// The sentence stops at "ne devriez pas" and ends with a backslash-n pair. It only reads
		// as a whole alongside a following piece.
		new LocalizedString(Strings.notRecommendedShouldNot, "Ceci n'est pas recommandé et vous ne devriez pas\\n");
		new LocalizedString(Strings.onlyWithEnhancedSecurity, "Ceci est uniquement disponible lorsque la sécurité renforcée est activée");
		new LocalizedString(Strings.modeOnlyWithStm1Bus, "Ce mode est uniquement pris en charge avec un bus STM1.");
		new LocalizedString(Strings.moduleNoVlanTagging, "Ce module ne prend pas en charge l'étiquetage VLAN.");
		new LocalizedString(Strings.moduleIncompatibleWithBus, "Ce module est incompatible avec la configuration du bus.");
		// This is one of the longest single values. It is kept as one literal, with no slots, so
		// all three listed causes always appear together.
		new LocalizedString(Strings.moduleUnavailableForCircuits, "Ce module n'est pas disponible pour la configuration de circuit car les cartes plug-in sont absentes, ne sont pas du type attendu ou ne sont pas prêtes.");
		// The value ends with the verb "Choisir" and no object. A following piece has to supply
		// what is to be chosen.
		new LocalizedString(Strings.settingMustMatchBothEnds, "Le paramétrage doit être identique aux deux extrémités du canal. Choisir");
		new LocalizedString(Strings.clearAllEventsAndHistory, "Cette option effacera tout le journal des événements, l'historique de liaison et l'historique Ethernet jusqu'à présent.");
		// The text ends at "ont été", so it cannot be shown alone. It is a sentence start that
		// needs a continuation.
		new LocalizedString(Strings.clearEventsTemporarily, "Cette option effacera temporairement tous les événements et historique qui ont été");
		new LocalizedString(Strings.problemTerminalNotOperational, "Ce problème peut survenir si le terminal n'est pas opérationnel,\\n");
		new LocalizedString(Strings.problemTerminalRebooting, "Ce problème peut survenir lors de la connexion à un terminal en cours de redémarrage,\\n");
		new LocalizedString(Strings.thisSettingIs, "Ce paramètre est");
		new LocalizedString(Strings.settingIncompatibleWithRacCapacity, "Ce paramètre est incompatible avec le paramètre de capacité de la RAC.");
		new LocalizedString(Strings.settingIncompatibleWithBus, "Ce paramètre est incompatible avec la configuration du bus du terminal.");
		// The inclusive form "un(e)" marks a gender the text cannot know in advance. The same
		// parenthesized style recurs throughout the file, as in "(e)(s)".
		new LocalizedString(Strings.shouldBeSentTo, "Cela devrait être envoyé à un(e)");
		new LocalizedString(Strings.ringSideOnlineAtZero, "Ce côté de l'anneau sera en ligne lorsque le compteur atteindra zéro.");
		new LocalizedString(Strings.tableEmpty, "Ce tableau est vide.");
		new LocalizedString(Strings.tributaryInService, "Cet affluent est mis en service pour transporter le trafic.");
		new LocalizedString(Strings.tributaryNotInService, "Cet affluent n'est pas mis en service pour transporter le trafic.");
		new LocalizedString(Strings.thisUnit, "Cette unité");
		new LocalizedString(Strings.unitIpAddressOnNetworkScreen, "L'adresse IP de cette unité est paramétrée sur l'écran «\u00a0Configuration réseau\u00a0»");
		new LocalizedString(Strings.noCustomerTrafficImpact, "Cette opération n'affectera pas le trafic client.");
		new LocalizedString(Strings.inactiveVersionIncomplete, "Cela ne fonctionnera pas si la version inactive est incomplète, par exemple en raison de l'annulation du chargement du logiciel.");
		new LocalizedString(Strings.triggerOnSelectedAlarms, "Cela déclenchera la sortie de destination sélectionnée lorsqu'une des alarmes sélectionnées est active");
		new LocalizedString(Strings.triggerOnTerminalSeverity, "Cela déclenchera la sortie de destination sélectionnée lorsque la gravité du terminal est");
		// "\\t" is a backslash and the letter t, stored as two characters, just like the
		// backslash-n pairs. The word "If" is still in English inside the French text. The
		// no-break space sits before the colon.
		new LocalizedString(Strings.if8021qValidTotal, " \\tIf 802.1Q est activé sur ce port\u00a0: total valide\\n");
		new LocalizedString(Strings.hour, "heure");
		// The html and br tags are ordinary characters in the value. Changing or dropping them
		// changes how any markup-aware display lays out the three parts of the message.
		new LocalizedString(Strings.sessionExpired, "<html>Session expirée<br>Veuillez vous reconnecter à la radio.<br></html>");
		// Several column titles are packed into one space-separated value with a trailing space.
		// The words cannot be told apart by key, only by their position in the string.
		new LocalizedString(Strings.durationColumnHeaders, "colonne durée colonne modification d'événement arrivée ");
		// "HH:mm" is shown to the user as a hint about input form inside the label. Nothing in
		// this file parses it as a time pattern.
		new LocalizedString(Strings.timeoutHoursMinutes, "Délai d'expiration (HH:mm)\u00a0:");
		// The same French text as timestampLabel further down, under a different key. Keeping them
		// apart lets either one change without affecting the other.
		new LocalizedString(Strings.timestamp, "Horodatage");
		new LocalizedString(Strings.serviceDuration, "Durée de service\u00a0:");
		new LocalizedString(Strings.timeOfDay, "Heure de la journée");
		new LocalizedString(Strings.timeOfDayTimer, "Temporisateur heure de la journée");
		new LocalizedString(Strings.timeout, "Délai d'expiration");
		// The text names an automatic key change. It is plain sentence text, with no slot for the
		// remaining time itself.
		new LocalizedString(Strings.timeRemainingKeyChange, "Temps restant avec le changement automatique de la clé.");
		new LocalizedString(Strings.servers, "Serveurs");
		new LocalizedString(Strings.sntpServerAddresses, "Adresses IP du serveur SNTP");
		// A full sentence meant to stand alone, for when no time servers are configured.
		new LocalizedString(Strings.noSntpServers, "Aucun serveur SNTP configuré");
		new LocalizedString(Strings.timestampLabel, "Horodatage");
		new LocalizedString(Strings.terminalSntpState, "État SNTP du terminal");
		new LocalizedString(Strings.sntpStateUpdate, "Mise à jour de l'état SNTP\u00a0:");
		new LocalizedString(Strings.synchronizeNow, "Synchroniser maintenant");
		new LocalizedString(Strings.synchronizeWithSntpServer, "Synchroniser la date et l'heure du nœud avec le serveur SNTP");
		new LocalizedString(Strings.autoUpdateFromTimeServer, "Mise à jour automatique à partir du serveur horaire");
		new LocalizedString(Strings.useSntpAutoUpdate, "Utiliser SNTP pour mettre à jour automatiquement la date et l'heure");
		new LocalizedString(Strings.includingFramingCharacters, " y compris les caractères de verrouillage de trame.");
		// The forms "celles ou ceux" and "rejeté(e)s" cover both genders, because the noun this
		// piece attaches to is not part of the value.
		new LocalizedString(Strings.includingDiscardedOrNotSent, " y compris celles ou ceux qui ont été rejeté(e)s ou n'ont pas été envoyé(e)s.");
		// Identical to the entry above up to the period. It then adds two spaces, "Pour" and a
		// backslash-n pair, so the sentence carries on into another piece.
		new LocalizedString(Strings.includingDiscardedOrNotSentFor, " y compris celles ou ceux qui ont été rejeté(e)s ou n'ont pas été envoyé(e)s.  Pour\\n");
		new LocalizedString(Strings.includingErrored, " y compris celles ou ceux comportant des erreurs.");
		new LocalizedString(Strings.interfaceIncludingFraming, " interface, y compris les caractères de verrouillage de trame.");
		// This and the next three entries begin with " interface". They continue a sentence begun
		// in some other piece, so the leading space is what separates the two.
		new LocalizedString(Strings.interfaceIntegralOctets, " interface spécifique dont la longueur correspond à un nombre entier d'octets\\n");
		new LocalizedString(Strings.interfaceNonIntegralOctets, " interface dont la longueur ne correspond pas à un nombre entier d'\\n");
		new LocalizedString(Strings.interfaceExceedsMaxSize, " interface spécifique qui dépasse la taille maximum permise\\n");
		new LocalizedString(Strings.failedFcsCheck, " mais qui n'ont pas réussi le test FCS de contrôle de trame\\n");
		new LocalizedString(Strings.deferredMediumBusy, " est retardée parce que le média est occupé.");
		new LocalizedString(Strings.inhibitedSingleCollision, " empêchée par une seule collision.");
		new LocalizedString(Strings.inhibitedMultipleCollisions, " est empêchée par plus d'une collision.");
		new LocalizedString(Strings.bufferShortageNotIncluded, " un manque d'espace dans le buffer ne sont pas incluses\\n");
		// The range limits are written out as plain numbers, 128 and 255. They are text, not
		// slots, so changing the bucket bounds means editing this string.
		new LocalizedString(Strings.length128To255, " longueur supérieure ou égale à 128 et inférieure ou égale à 255 octets,\\n");
		new LocalizedString(Strings.length256To511, " longueur supérieure ou égale à 256 et inférieure ou égale à 511 octets,\\n");
		new LocalizedString(Strings.length512To1023, " longueur supérieure ou égale à 512 et inférieure ou égale à 1\u00a0023 octets,\\n");
		new LocalizedString(Strings.length65To127, " longueur supérieure ou égale à 65 et inférieure ou égale à 127 octets,\\n");
		new LocalizedString(Strings.length64Including, " longueur égale à 64 octets, y compris celles\\n");
		// The value has two spaces after the period, then starts a new sentence that runs on into
		// a later piece.
		new LocalizedString(Strings.multicastAddressSublayer, " adresse multicast de cette sous-couche.  Dans le cas d'un protocole de couche MAC\\n");
		new LocalizedString(Strings.multicastOrBroadcastSublayer, " adresse multicast ou broadcast de cette sous-couche.");
		// A bare connective with a leading space. Its meaning depends on the text it is joined
		// with.
		new LocalizedString(Strings.toSuffix, " à");
		new LocalizedString(Strings.closeParenTo, ") à");
		// Ends in a space followed by a backslash-n pair, so the joined text keeps a space before
		// the next piece.
		new LocalizedString(Strings.octetsFailedThe, " octets et qui n'ont pas réussi le \\n");
		new LocalizedString(Strings.todoRestoreWarningLabel, "TODO RacDiagnosticsViewDelegate.setupView remettre l'étiquette d'avertissement.");
		new LocalizedString(Strings.toggle, "Basculer");
		new LocalizedString(Strings.packetTransmissionInterval, " un intervalle de temps de la transmission d'un paquet.");
		new LocalizedString(Strings.tool, "Outil");
		new LocalizedString(Strings.tools, "Outils");
		// "(e)(s)" covers gender and number at once. The value fits any noun it is used with.
		new LocalizedString(Strings.tooLarge, "Trop grand(e)(s)");
		new LocalizedString(Strings.tooManyPortsSelected, "Ports sélectionnés trop nombreux");
		new LocalizedString(Strings.topic, "Sujet\u00a0:");
		new LocalizedString(Strings.totalComposite, "Composite total");
		new LocalizedString(Strings.totalDataOctetsReceived, "Nombre total d'octets de données reçus dans des trames avec une\\n");
		new LocalizedString(Strings.totalFramesReceivedLengthBetween, "Nombre total de trames reçues avec une longueur comprise entre\\n");
		new LocalizedString(Strings.totalFramesReceivedLengthEqual, "Nombre total de trames reçues avec une longueur égale à\\n");
		new LocalizedString(Strings.totalFramesReceivedLengthLess, "Nombre total de trames reçues avec une longueur inférieure à\\n");
		// The space before the backslash-n pair is kept in the value. It differs from the similar
		// entries above, which have no such space.
		new LocalizedString(Strings.totalFramesReceivedLengthGreater, "Nombre total de trames reçues ayant une longueur supérieure à \\n");
		new LocalizedString(Strings.totalFramesTransmittedInvalidFcs, "Nombre total de trames émises avec une FCS non valide\\n");
		new LocalizedString(Strings.totalFramesTransmittedLengthBetween, "Nombre total de trames émises ayant une longueur comprise entre\\n");
		new LocalizedString(Strings.currentTotal, " total actuel\u00a0:");
		new LocalizedString(Strings.totalFramesReceived1024, "Nombre total de trames (paquets d'une taille maximale de 1\u00a0024\u00a0octets) reçues sous forme de paquets corrects et erronés.");
		new LocalizedString(Strings.totalFramesTransmitted1024, "Nombre total de trames (paquets d'une taille maximale de 1\u00a0024\u00a0octets) émises sous forme de paquets corrects et erronés.");
		// Sizes written as a dash range, "128-255". The unit follows a no-break space, as in the
		// other size buckets in this group.
		new LocalizedString(Strings.totalFramesReceived128To255, "Nombre total de trames de 128-255\u00a0octets reçues sous formes de paquets corrects et erronés.");
		new LocalizedString(Strings.totalFramesTransmitted128To255, "Nombre total de trames de 128-255\u00a0octets émises sous forme de paquets corrects et erronés.");
		new LocalizedString(Strings.totalFramesReceived256To511, "Nombre total de trames de 256-511\u00a0octets reçues sous forme de paquets corrects et erronés.");
		new LocalizedString(Strings.totalFramesTransmitted256To511, "Nombre total de trames de 256-511\u00a0octets émises sous forme de paquets corrects et erronés.");
		new LocalizedString(Strings.totalFramesReceived512To1023, "Nombre total de trames de 512-1\u00a0023\u00a0octets reçues sous forme de paquets corrects et erronés.");
		new LocalizedString(Strings.totalFramesTransmitted512To1023, "Nombre total de trames de 512-1\u00a0023\u00a0octets émises sous forme de paquets corrects et erronés.");
		new LocalizedString(Strings.totalFramesReceived64, "Nombre total de trames de 64\u00a0octets reçues sous forme de paquets corrects et erronés.");
		new LocalizedString(Strings.totalFramesTransmitted64, "Nombre total de trames de 64\u00a0octets émises sous forme de paquets corrects et erronés.");
		new LocalizedString(Strings.totalFramesReceived65To127, "Nombre total de trames de 65-127\u00a0octets reçues sous forme de paquets corrects et erronés.");
		new LocalizedString(Strings.totalFramesTransmitted65To127, "Nombre total de trames de 65-127\u00a0octets émises sous forme de paquets corrects et erronés.");
		new LocalizedString(Strings.totalErroredFramesReceived, "Nombre total de trames erronées reçues.");
		new LocalizedString(Strings.totalCollisionsTransmitting, "Nombre total de collisions lors de l'émission de la trame.");
		new LocalizedString(Strings.totalCollisionsExperienced, "Nombre total de collisions subies par les trames émises.\\n");
		new LocalizedString(Strings.totalFramesDroppedExcessiveCollisions, "Nombre total de trames abandonnées en raison d'un nombre excessif de collisions\\n");
		// "buffer" is left in English inside the French text, as in other buffer entries below.
		new LocalizedString(Strings.totalFramesDroppedTxBuffer, "Nombre total de trames abandonnées en raison d'une capacité insuffisante du buffer d'émission.");
		new LocalizedString(Strings.totalAlignmentOrCrcErrors, "Nombre total de trames reçues ou d'événements comportant des erreurs d'alignement ou des erreurs CRC.");
		new LocalizedString(Strings.totalLongFramesInvalidCrc, "Nombre total de trames longues (supérieures à la taille maximale des trames) reçues avec une fonction CRC non valide.");
		new LocalizedString(Strings.totalMacControlFrames, "Nombre total de trames de contrôle MAC reçues.");
		new LocalizedString(Strings.totalFramesDroppedCategorizer, "Nombre total de trames abandonnées en raison des règles définies dans le catégoriseur de la commutation\\n");
		new LocalizedString(Strings.totalErroredFramesTransmitted, "Nombre total de trames émises comportant des erreurs.");
		// The quoted label uses guillemets with inner no-break spaces, the same pattern as the
		// other quoted terms in this file.
		new LocalizedString(Strings.totalHighPriorityReceived, "Nombre total de trames reçues classées «\u00a0haute priorité\u00a0».");
		new LocalizedString(Strings.totalLowPriorityReceived, "Nombre total de trames reçues classées «\u00a0faible priorité\u00a0».");
		new LocalizedString(Strings.totalShortFramesInvalidCrc, "Nombre total de trames courtes (inférieures à 64\u00a0octets) reçues avec une fonction CRC non valide.");
		new LocalizedString(Strings.totalShortFramesValidCrc, "Nombre total de trames courtes (inférieures à 64\u00a0octets) reçues avec une fonction CRC valide.");
		new LocalizedString(Strings.totalHighPriorityTransmitted, "Nombre total de trames émises classées «\u00a0haute priorité\u00a0».");
		new LocalizedString(Strings.totalLowPriorityTransmitted, "Nombre total de trames émises classées «\u00a0faible priorité\u00a0».");
		// The button label inside the guillemets is the French wording. It has to match whatever
		// text that button actually shows.
		new LocalizedString(Strings.applyMonitoringChanges, "Pour appliquer les modifications de surveillance, cliquez sur le bouton «\u00a0Envoyer\u00a0».");
		new LocalizedString(Strings.toInterruptCommunication, " pour interrompre la communication avec le terminal.");
		// The b and i tags wrap the word "faux", and br/ ends the line. The value ends with a lone
		// period after the br tag.
		new LocalizedString(Strings.disableDebugMode, "Pour désactiver le mode débogage, définissez la préférence suivante sur <b><i>faux</i></b>\u00a0:<br/>.");
		new LocalizedString(Strings.identifyModuleOldVersions, "pour identifier le module sur d'anciennes versions des produits.");
		// The text holds a space and then a backslash-n pair, both stored as written.
		new LocalizedString(Strings.toPartnerIdu, " à l'IDU partenaire. \\n");
		new LocalizedString(Strings.toMatchFor, " pour correspondre pour");
		new LocalizedString(Strings.toPortType, " au type de 'port");
		// The numbered steps (1) and (2) are each introduced by a backslash-n pair inside one
		// value. The same steps also appear as separate values under saveVerificationCode and
		// selectResetKeyFile further down.
		new LocalizedString(Strings.resetAllPasswords, "Pour réinitialiser tous les mots de passe de connexion\u00a0: \\n (1) enregistrez le code de vérification et\\n (2) contactez le service client pour recevoir une clé de réinitialisation.");
		new LocalizedString(Strings.toTerminal, " au terminal...");
		new LocalizedString(Strings.interfaceExcessive, " interface spécifique à cause d'un nombre excessifs de\\n");
		new LocalizedString(Strings.preventDeliveryHigherLayer, " empêcherait d'être livrés à un protocole de couche supérieure\\n");
		new LocalizedString(Strings.requestedTransmittedWere, " demandés à être transmis par les protocoles des couches supérieures et qui étaient\\n");
		new LocalizedString(Strings.requestedTransmittedWereNot, " demandés à être transmis par les protocoles des couches supérieures et qui n'étaient pas\\n");
		new LocalizedString(Strings.macGroupAndFunctionalAddresses, " protocole de couche MAC, ceci comprend à la fois les adresses de groupe et de fonction\\n");
		new LocalizedString(Strings.linkTraceNotEnabled, "Trace de liaison non activée");
		new LocalizedString(Strings.linkTraceRunning, "Trace de liaison en cours d'exécution");
		// The value starts with a no-break space and a colon. It is meant to follow a name placed
		// before it.
		new LocalizedString(Strings.searching, "\u00a0: en cours de recherche.");
		new LocalizedString(Strings.traffic, "Trafic");
		new LocalizedString(Strings.transactionOk, "Transaction OK");
		new LocalizedString(Strings.transactionProblems, "Des problèmes de transaction se sont produits.");
		new LocalizedString(Strings.transactionReceivedWith, "Transaction reçue avec");
		new LocalizedString(Strings.transferredAwaitingActivation, " transféré(e)(s), en attente d'activation");
		// Ends with an opening quote mark, so the file name and a closing mark have to come after
		// it.
		new LocalizedString(Strings.transferringFile, "Fichier en cours de transfert '");
		new LocalizedString(Strings.transferringSoftware, "Logiciel en cours de transfert");
		new LocalizedString(Strings.transferAndActivateDescription, "Transfère le pack logiciel vers le nœud et l'active.");
		new LocalizedString(Strings.transferOnlyDescription, "Transfère le pack logiciel vers le nœud, mais ne l'active pas.");
		new LocalizedString(Strings.transferAndActivate, "Transférer et activer");
		new LocalizedString(Strings.transferOnly, "Transférer uniquement");
		new LocalizedString(Strings.transmitKeyId, "ID de clé de transmission");
		new LocalizedString(Strings.translationSettings, "Paramètres de traduction");
		// The trailing plain space after the colon is part of the value. It separates the label
		// from what follows.
		new LocalizedString(Strings.transmitAis, "Émission d'AIS\u00a0: ");
		// Two trailing plain spaces, one more than the entry above. Both are kept in the value.
		new LocalizedString(Strings.transmitFraming, "Verrouillage de trame d'émission\u00a0:  ");
		new LocalizedString(Strings.transparentVirtualTributaries, "Affluents virtuels transparents");
		new LocalizedString(Strings.transportChannel, "Canal de transport (TC)");
		new LocalizedString(Strings.transportChannelCapacity, "Capacité du canal de transport\u00a0:");
		new LocalizedString(Strings.transportChannelEncoding, "codage du canal de transport");
		new LocalizedString(Strings.transportChannelMode, "Mode de canal de transport");
		new LocalizedString(Strings.notifications, "Notifications");
		new LocalizedString(Strings.notificationDestination, " destination de la notification");
		new LocalizedString(Strings.notificationDestinations, "Destinations des notifications\u00a0:");
		// The value is made only of two positional slots around a slash. If {0} is filled with 3
		// and {1} with 8, the result reads "3/8".
		new LocalizedString(Strings.ratioFormat, "{0}/{1}");
		// "n°" is the French abbreviation for numéro. Any number is appended elsewhere, since
		// there is no slot here.
		new LocalizedString(Strings.tributaryNumberSign, "Affluent n°");
		new LocalizedString(Strings.tributaryLocation, "Emplacement des affluents");
		new LocalizedString(Strings.tributaryCount, "Nombre d'affluents");
		new LocalizedString(Strings.tributariesLabel, "Affluents\u00a0:");
		new LocalizedString(Strings.tributary, "Affluent");
		// The leading space sets this apart from the tributary entry above, whose value has no
		// space. That lets it be appended after another word.
		new LocalizedString(Strings.tributarySuffix, " Affluent");
		new LocalizedString(Strings.tributaryTitle, "Affluent");
		new LocalizedString(Strings.tributaryAlwaysOn, "Affluent toujours actif");
		new LocalizedString(Strings.enableBufferErrorWarnings, "Activer les événements d'avertissement liés aux erreurs de buffer.");
		// From the French wording "de ... à", {0} is the earlier capacity and {1} the new one. The
		// two slots are written inside single quotes in the value.
		new LocalizedString(Strings.tributaryCapacityChanged, "La capacité d'affluent est passée de '{0}' à '{1}'");
		new LocalizedString(Strings.tributaryStateChangedFromUnknown, "L'état de l'affluent est passé de INCONNU à");
		new LocalizedString(Strings.tributaryLossOfFrame, "Perte de trame de l'affluent");
		new LocalizedString(Strings.tributaryNoInputSignal, "Aucun signal d'entrée détecté sur l'affluent");
		new LocalizedString(Strings.tributaryInputAisReceived, "AIS reçu en entrée de l'affluent");
		new LocalizedString(Strings.tributaryInputAis, "AIS en entrée de l'affluent");
		new LocalizedString(Strings.tributaryInputLof, "LOF en entrée de l'affluent");
		new LocalizedString(Strings.tributaryInputLos, "LOS en entrée de l'affluent");
		new LocalizedString(Strings.tributaryInputOk, "Entrée de l'affluent OK");
		new LocalizedString(Strings.tributaryLines, "Lignes d'affluents\u00a0:");
		new LocalizedString(Strings.tributaryLoopback, "Bouclage d'affluent\u00a0:");
		new LocalizedString(Strings.tributaryLoopbackType, "Type de bouclage d'affluent");
		new LocalizedString(Strings.tributaryModeLower, "mode d'affluent");
		new LocalizedString(Strings.tributaryMode, "Mode d'affluent");
		new LocalizedString(Strings.tributaryMuxModeChanged, "Le mode multiplexage de l'affluent est passé 'de {0}' à '{1}'");
		new LocalizedString(Strings.tributaryOutputFailure, "Panne de sortie affluent");
		new LocalizedString(Strings.tributaryOutputSendingAis, "La sortie affluent envoie un AIS");
		new LocalizedString(Strings.tributaryOutputAis, "AIS en sortie d'affluent");
		new LocalizedString(Strings.tributaryOutputFault, "Panne de sortie affluent");
		new LocalizedString(Strings.tributaryOutputOk, "Sortie d'affluent OK");
		// The phrase "moniteur de performance" spells out the abbreviation in the key name. The
		// French text carries no abbreviation.
		new LocalizedString(Strings.tributaryPmCrcErrors, "Trames du moniteur de performance de l'affluent comprenant des erreurs CRC");
		new LocalizedString(Strings.tributaryPmDirection, "Direction du moniteur de performance de l'affluent");
		new LocalizedString(Strings.tributaryPmEnabled, "Moniteur de performance d'affluent activé");
		new LocalizedString(Strings.tributaryPmFramingErrors, "Erreurs d'alignement de trames du moniteur de performance d'affluent");
		new LocalizedString(Strings.tributaryPmStartTime, "Heure de début du moniteur de performance d'affluent");
		new LocalizedString(Strings.tributaryPort, "Port d'affluent");
		// Begins with a space and ends with "de". The name of what the settings belong to has to
		// follow.
		new LocalizedString(Strings.tributarySettingsOf, " Paramètres d'affluent de");
		new LocalizedString(Strings.tributaryTransmitAis, "Émission d'AIS de l'affluent\u00a0:");
		new LocalizedString(Strings.tributaryTypeLower, "type d'affluent");
		new LocalizedString(Strings.tributaryType, "Type d'affluent");
		new LocalizedString(Strings.tributaryYCable, "Câble en Y d'affluent");
		new LocalizedString(Strings.tributaryNumber, "Numéro d'affluent\u00a0:");
		new LocalizedString(Strings.triggerOutputWhen, "Déclencher la sortie lorsque\u00a0:");
		new LocalizedString(Strings.trueValue, "Vrai");
		// The label is followed by a no-break space and a colon, like the other field labels.
		new LocalizedString(Strings.trunking, "En cours de troncage\u00a0:");
		new LocalizedString(Strings.trunk, "Jonction");
		new LocalizedString(Strings.trunks, "Jonctions");
		new LocalizedString(Strings.trunkTables, "Tableaux des jonctions\u00a0:");
		new LocalizedString(Strings.tryRefresh, "Essayez de cliquez sur «\u00a0Actualiser\u00a0» après deux minutes.");
		// Ends at "n'ont pas été" with a backslash-n pair, so the clause is finished in another
		// piece.
		new LocalizedString(Strings.sublayerIncludingDiscarded, " sous-couche, y compris ceux qui ont été rejetés ou qui n'ont pas été\\n");
		// "\\t" here is the two characters backslash and t, placed after a leading space. "64" and
		// "octets" are joined with a no-break space.
		new LocalizedString(Strings.tabTo64InvalidFcs, " \\tà 64\u00a0octets et un test FCS non valide.");
		new LocalizedString(Strings.tabTo64ValidFcs, " \\tà 64\u00a0octets mais avec un test FCS valide.");
		new LocalizedString(Strings.tabMaxOctetsInvalidFcs, " \\tau nombre maximal d'octets mais avec un test FCS non valide.");
		// The abbreviation is left as is. There is nothing to translate.
		new LocalizedString(Strings.ttl, "TTL");
		new LocalizedString(Strings.attemptToTransmit, " tentative d'émission sur une interface spécifique\\n");
		new LocalizedString(Strings.tabVidNotInVtu, " \\tle VID n'était pas dans la VTU.");
		new LocalizedString(Strings.tabWithErrors, " \\tavec des erreurs.");
		new LocalizedString(Strings.portalStopsAutomatically, "deux minutes, Portal s'arrêtera automatiquement.</html>");
		// The algorithm name is kept in English after the French word "Algorithme".
		new LocalizedString(Strings.twoRateThreeColorMarker, "Algorithme two rate three color marker");
		new LocalizedString(Strings.tx, "Tx");
		new LocalizedString(Strings.txClockPhase, "Phase de l'horloge d'émission\u00a0:");
		new LocalizedString(Strings.txDiscards, "Rejets en émission");
		new LocalizedString(Strings.txErrorsAndDiscards, "Erreurs et rejets en émission");
		new LocalizedString(Strings.txErrors, "Erreurs en émission");
		// "(MHz)" names the unit inside the label, not in a separate value.
		new LocalizedString(Strings.txFilterBandwidth, "Bande passante du filtre d'émission (MHz)");
		new LocalizedString(Strings.txFilterCenterFrequency, "Fréquence du centre du filtre d'émission (MHz)");
		new LocalizedString(Strings.txFrames, "Trames d'émission");
		new LocalizedString(Strings.txFramesTimeout, "Délai d'expiration des trames d'émission");
		new LocalizedString(Strings.txFrequencyBand, "Bande de fréquence d'émission\u00a0:");
		new LocalizedString(Strings.txFrequency, "Fréquence d'émission (MHz)\u00a0:");
		// Only "Fréquence d'émission" is French-ordered, and "Plage" is placed after it with a
		// capital. The unit then follows in parentheses before the colon.
		new LocalizedString(Strings.txFrequencyRange, "Fréquence d'émission Plage (MHz)\u00a0:");
		new LocalizedString(Strings.txFrequencyHigh, "Fréquence d'émission haute");
		new LocalizedString(Strings.oduTxHighLowIndicator, "Indicateur de fréquence d'émission haute/basse de l'ODU");
		new LocalizedString(Strings.txInsertionLoss, "Affaiblissement d'insertion en émission (dB)");
		new LocalizedString(Strings.txFrequencyLow, "Fréquence d'émission basse");
		// The leading space lets this piece follow a number or name.
		new LocalizedString(Strings.txMinutesLimit, " Limite de minutes d'émission");
		new LocalizedString(Strings.txOctets, "Octets d'émission");
		new LocalizedString(Strings.transmitterOnline, "Émetteur en ligne");
		new LocalizedString(Strings.txPower, "Puissance d'émission");
		new LocalizedString(Strings.txPowerAcuPort, "Puissance d'émission au port d'antenne ACU (dBm)");
		new LocalizedString(Strings.txPowerObuPort, "Puissance d'émission au port d'antenne OBU (dBm)");
		new LocalizedString(Strings.txPowerDbm, "Puissance d'émission (dBm)\u00a0:");
		// "(HR)" stays inside the label as written.
		new LocalizedString(Strings.offlineRfuTxPowerCheckPeriod, "Période de vérification de la puissance d'émission de la RFU hors ligne (HR)");
		new LocalizedString(Strings.txQualityLevel, "NQ Émission");
		new LocalizedString(Strings.txRxSpacing, "Écartement émission/réception");
		new LocalizedString(Strings.txRxSpacingMhz, "Écartement émission/réception (MHz)");
		new LocalizedString(Strings.type, "Type");
		// The leading run of spaces indents the item under a list. The value then ends in a
		// backslash-n pair, so the sentence carries on.
		new LocalizedString(Strings.dropUntaggedPackets, "        a) Abandonner les paquets sans étiquettes - si activé, les paquets sans étiquettes ou avec des étiquettes de priorité\\n");
		// Lettered items a) and b) continue the same indented list as the entry above. They share
		// its indentation.
		new LocalizedString(Strings.dropBadMacPackets, "        b) Abandonner les paquets MAC erronés - si activé, les paquets sans source seront abandonnés\\n");
		new LocalizedString(Strings.fcsTestParen, " (test FCS).");
		// A long run of leading spaces lines this continuation up under the text of the item above
		// it.
		new LocalizedString(Strings.framesReceivedOnPort, "                           trames reçues sur ce port\\n");
		new LocalizedString(Strings.frameCheckSequenceParen, " (Séquence de vérification de trames).");
		new LocalizedString(Strings.frameCheckSequenceFcs, "  Séquence de vérification de trames (test FCS).");
		// The figure 16 is plain text in the value, with a no-break space before "collisions".
		new LocalizedString(Strings.maxCollisionsPerFrame, " (un maximum de 16\u00a0collisions par trame), collision tardive ou vieillissement de la trame.");
		new LocalizedString(Strings.orMacDestinationAddress, "                         ou adresse de destination MAC ou");
		new LocalizedString(Strings.multicastSourceMacPackets, "                         Paquets avec une adresse MAC source multicast.");
		// The colon after "comme" has a no-break space before it and a backslash-n pair after it.
		new LocalizedString(Strings.suchAs, " comme\u00a0:\\n");
		new LocalizedString(Strings.droppedExceptBpdu, "                           seront abandonnées (à l'exception des trames BDPU).\\n");
		new LocalizedString(Strings.noExecutableFound, "Aucun exécutable n'a pu être trouvé.");
		new LocalizedString(Strings.noExecutableLaunched, "Aucun exécutable n'a pu être lancé -");
		new LocalizedString(Strings.startupJarNotFound, "Startup.jar introuvable");
		new LocalizedString(Strings.cannotGetRequiredModels, "Impossible d'obtenir les modèles requis");
		new LocalizedString(Strings.cannotLaunch, "Lancement impossible");
		new LocalizedString(Strings.cannotConnectToRadio, "Connexion à la radio impossible. Veuillez réessayer.");
		// A backslash-n pair sits inside the sentence, before "Message d'erreur". The error text
		// itself is added after the closing colon.
		new LocalizedString(Strings.cannotOpenSoftwarePack, "Impossible d'ouvrir le pack logiciel.\\n Message d'erreur\u00a0:");
		// Ends with a colon, a space and an opening quote mark. The file name is expected to
		// follow.
		new LocalizedString(Strings.cannotOpenSelectedFile, "Impossible d'ouvrir le fichier sélectionné\u00a0: '");
		new LocalizedString(Strings.cannotRetrieveReportFile, "Impossible d'extraire le fichier de rapport depuis le nœud.");
		new LocalizedString(Strings.cannotSaveSupportDataFile, "Impossible d'enregistrer le fichier de données pour le service d'assistance technique.");
		new LocalizedString(Strings.cannotSaveLaunchInfo, "Impossible d'enregistrer des informations lors du lancement");
		new LocalizedString(Strings.cannotSetPassword, "Impossible de définir un mot de passe. Veuillez réessayer.");
		// "Indisponible(s)" covers both singular and plural with one value.
		new LocalizedString(Strings.unavailable, "Indisponible(s)");
		new LocalizedString(Strings.unavailableSeconds, "Secondes non disponibles");
		new LocalizedString(Strings.unblocked, "Débloqué(e)(s)");
		new LocalizedString(Strings.deselectToExclude, "Désélectionnez pour exclure le composant de l'opération");
		new LocalizedString(Strings.unlicensedDppCapacity, "Capacité DPP sans licence");
		new LocalizedString(Strings.unlicensedCircuits, "Circuits sans licence");
		new LocalizedString(Strings.undoFailed, "Échec de l'annulation");
		new LocalizedString(Strings.unexpected, "Inattendu(e)(s)");
		new LocalizedString(Strings.unexpectedErrorFor, "Erreur inattendue détectée pour");
		new LocalizedString(Strings.unexpectedEvent, "Événement inattendu -");
		// Ends with a colon. The list of problems is appended after it.
		new LocalizedString(Strings.unexpectedTransactionProblems, "Des problèmes inattendus se sont produits lors de la transaction du terminal\u00a0:");
		new LocalizedString(Strings.unexpectedLine, "ligne inattendue");
		new LocalizedString(Strings.unframed, "Non tramé");
		// ".swpack" is a file extension kept as written inside the sentence.
		new LocalizedString(Strings.unhandledSwpackException, "Exception non gérée lors du traitement des fichiers .swpack");
		new LocalizedString(Strings.unicastMacAddress, "Adresse MAC unicast");
		new LocalizedString(Strings.uniform, "Uniforme(s");
		new LocalizedString(Strings.units, "unités");
		new LocalizedString(Strings.unitExpansionCapacity, "capacité d'extension de l'unité");
		new LocalizedString(Strings.unitExpansionMode, "mode extension de l'unité");
		new LocalizedString(Strings.unitProtectedLink, "Liaison protégée de l'unité");
		new LocalizedString(Strings.unitProtectedTributary, "Affluent protégé de l'unité");
		new LocalizedString(Strings.unitProtection, "Protection de l'unité");
		new LocalizedString(Strings.unitProtectionConfiguration, "Configuration de protection de l'unité");
		new LocalizedString(Strings.unitProtectionUnavailable, "La protection de l'unité est indisponible.");
		new LocalizedString(Strings.unitProtectionLock, "Verrouillage de la protection de l'unité");
		// This entry, unknownAlternate and unknownDefault all map to the same French text. They
		// are separate keys, so each can be reworded on its own.
		new LocalizedString(Strings.unknownMixedCase, "Inconnu(e)(s)");
		// Ends in an opening parenthesis. Some detail and a closing parenthesis are expected to
		// follow.
		new LocalizedString(Strings.unknownOpenParen, "Inconnu(e)(s) (");
		new LocalizedString(Strings.unknownAlternate, "Inconnu(e)(s)");
		// The upper-case key maps to upper-case French text, keeping the capitals of its English
		// counterpart.
		new LocalizedString(Strings.unknownUpperCase, "INCONNU(E)(S)");
		new LocalizedString(Strings.unknownDefault, "Inconnu(e)(s)");
		// A single slot before the word. If {0} is filled with "port", the result reads "port
		// inconnu(e)(s)".
		new LocalizedString(Strings.unknownFormat, "{0} inconnu(e)(s)");
		new LocalizedString(Strings.unknownAlarms, "Alarmes inconnues");
		new LocalizedString(Strings.unknownAuxiliary, "Auxiliaire inconnu");
		new LocalizedString(Strings.unknownBridgeId, "ID de pont inconnu\u00a0!");
		new LocalizedString(Strings.unknownCardType, "Type de carte inconnu");
		new LocalizedString(Strings.unknownComponent, "Composant inconnu");
		// One slot for the thing being connected, placed at the start as in the entry above it.
		new LocalizedString(Strings.unknownToConnect, "{0} à connecter inconnu(e)");
		new LocalizedString(Strings.unknownContext, "Contexte inconnu");
		new LocalizedString(Strings.unknownError, "Erreur inconnue");
		// "nº" opens the parenthesis, which stays open. The error number and closing mark come
		// from elsewhere.
		new LocalizedString(Strings.unknownErrorNumber, "Erreur inconnue (nº");
		new LocalizedString(Strings.unknownInterfaceParen, "Interface inconnue (");
		new LocalizedString(Strings.unknownInterface, "Interface inconnue");
		new LocalizedString(Strings.unknownIpAddress, "Adresse IP inconnue");
		new LocalizedString(Strings.unknownLink, "Liaison inconnue");
		new LocalizedString(Strings.unknownModule, "Module inconnu");
		new LocalizedString(Strings.unknownNsm, "NSM inconnu");
		// "NUL(LE)(S)" puts the inclusive markers in upper case to match the capitals of the word.
		new LocalizedString(Strings.unknownNull, "Inconnu(e)(s) (NUL(LE)(S))");
		new LocalizedString(Strings.unknownPort, "Port inconnu");
		new LocalizedString(Strings.unknownProblemReported, " - problème inconnu rapporté.");
		new LocalizedString(Strings.unknownProtectedLink, "Liaison protégée inconnue");
		new LocalizedString(Strings.unknownProtectedNsm, "NSM protégé inconnu");
		new LocalizedString(Strings.unknownProtectedTributary, "Affluent protégé inconnu");
		new LocalizedString(Strings.unknownProtection, "Protection inconnue");
		new LocalizedString(Strings.unknownRing, "Anneau inconnu");
		// The semicolon has a no-break space before it, per French punctuation. The value starts
		// with a space, so it joins onto a preceding name.
		new LocalizedString(Strings.unknownSetDefault, " inconnu(e)(s)\u00a0; définir par défaut");
		new LocalizedString(Strings.unknownState, "État inconnu");
		new LocalizedString(Strings.unknownStatus, "État inconnu");
		new LocalizedString(Strings.unknownSwitch, "Commutateur inconnu");
		// Starts with a no-break space and a colon, so it attaches to an identifier placed before
		// it.
		new LocalizedString(Strings.unknownTransactionFromSource, "\u00a0: transaction inconnue depuis la source");
		new LocalizedString(Strings.unknownTributary, "Affluent inconnu");
		new LocalizedString(Strings.unknownUnicastFrame, "Trame unicast inconnue");
		new LocalizedString(Strings.unmerged, "Non fusionné(e)(s)");
		new LocalizedString(Strings.noName, "Sans nom");
		new LocalizedString(Strings.unnamedAuxiliary, "Auxiliaire sans nom");
		new LocalizedString(Strings.unnamedCircuit, "Circuit sans nom");
		new LocalizedString(Strings.unregisteredMulticastFrame, "Trame multicast non enregistrée");
		new LocalizedString(Strings.unsecurePorts, " ports non sécurisés, tels que telnet et ftp.");
		// Shares its text with the next entry word for word. The two keys are kept apart even so.
		new LocalizedString(Strings.unsupportedRingUnwindMode, "Mode non pris en charge de déroulement de l'anneau détecté. Modifié(e)(s) pour les paramètres par défaut.");
		new LocalizedString(Strings.unsupportedRingUnwindModeReset, "Mode non pris en charge de déroulement de l'anneau détecté. Modifié(e)(s) pour les paramètres par défaut.");
		new LocalizedString(Strings.untagged, "Désétiqueté(e)(s)");
		new LocalizedString(Strings.untaggedFramesTaggedWithPortVlan, "Les trames non étiquetées sont étiquetées avec l'ID VLAN du port.");
		new LocalizedString(Strings.untagFirstLayer, "Désétiquetez la première couche");
		new LocalizedString(Strings.untagVlanId, "Désétiquetez l'ID VLAN");
		new LocalizedString(Strings.unused, "Inutilisé(e)(s)");
		new LocalizedString(Strings.unwindCriteria, "Critères de déroulement\u00a0:");
		new LocalizedString(Strings.unwindTiming, "Synchronisation du déroulement\u00a0:");
		new LocalizedString(Strings.unlocked, "Déverrouillé(e)(s)");
		new LocalizedString(Strings.running, "En marche");
		// This value is English program text, not a French phrase. It goes through the same
		// constructor as every other entry.
		new LocalizedString(Strings.updateAvailabilityLocal, ".updateAvailability() local:");
		// Also left as English program text, like the entry above.
		new LocalizedString(Strings.updateEventsUpdatingIndex, "updateEvents() updating index");
		new LocalizedString(Strings.updateRequired, " mise à jour requise...");
		new LocalizedString(Strings.updateToVersion, "Mise à jour vers la version");
		new LocalizedString(Strings.softwareUpdate, "Mise à jour logicielle");
		new LocalizedString(Strings.uploadAborted, "Téléchargement interrompu\u00a0:");
		new LocalizedString(Strings.uploadCancelled, "Téléchargement annulé.");
		new LocalizedString(Strings.uploadComplete, "Téléchargement terminé");
		new LocalizedString(Strings.uploadError, "Erreur de téléchargement");
		new LocalizedString(Strings.uploadFinished, "Téléchargement terminé.");
		new LocalizedString(Strings.uploadingSoftware, "Téléchargement du logiciel");
		new LocalizedString(Strings.activationTime, "Heure d'activation");
		new LocalizedString(Strings.until, "Jusqu'à");
		new LocalizedString(Strings.untilLabel, "Jusqu'à");
		new LocalizedString(Strings.us, "nous");
		new LocalizedString(Strings.usCapitalized, "Nous");
		new LocalizedString(Strings.usageLabel, "Utilisation\u00a0:");
		new LocalizedString(Strings.usage, "Utilisation");
		new LocalizedString(Strings.used, "Utilisé(e)(s)");
		// The question mark stands where a percentage would go. "%" is preceded by a no-break
		// space, following French spacing for the percent sign.
		new LocalizedString(Strings.bufferUsageUnknown, "Utilisation du buffer\u00a0: ?\u00a0%");
		new LocalizedString(Strings.bufferUsage, "Utilisation du buffer\u00a0:");
		new LocalizedString(Strings.busMbps, "Mbit/s du bus");
		// One slot for the ring's identifier at the end. If {0} is 2, the phrase ends "l'anneau
		// ERP 2".
		new LocalizedString(Strings.usedByErpRing, "utilisé(s)(s) par l'anneau ERP {0}");
		new LocalizedString(Strings.dppMbps, "Mbit/s du DPP");
		new LocalizedString(Strings.usedCapacity, "Capacité utilisée");
		// Two slots. {0} comes after "par" and {1} after "de".
		new LocalizedString(Strings.usedByOf, "Utilisé(e)(s) par {0} de{1}");
		new LocalizedString(Strings.userName, "Nom d'utilisateur");
		// One slot for the upper bound. If {0} is filled with 20, the text reads "entre 1 et 20
		// caractères". The lower bound 1 is fixed text.
		new LocalizedString(Strings.userNameLength, "Les noms d'utilisateur doivent comprendre entre 1 et {0} caractères.");
		// Both limits, 4 and 32, are fixed text with no slots. If the real limit changes, this
		// value has to be edited by hand.
		new LocalizedString(Strings.passwordRules, "Les mots de passe doivent comprendre entre 4 et 32\u00a0caractères, et être composés de caractères alphanumériques.");
		new LocalizedString(Strings.passwordNotReused, "Les nouveaux mots de passe ne doivent pas reprendre des noms utilisés précédemment.");
		new LocalizedString(Strings.userDefined, "Utilisateur défini");
		new LocalizedString(Strings.userInformation, "Informations utilisateur");
		new LocalizedString(Strings.userLoginAttempts, "Tentatives de connexion de l'utilisateur");
		new LocalizedString(Strings.userManagement, "Gestion des utilisateurs");
		new LocalizedString(Strings.userNameLabel, "Nom d'utilisateur");
		new LocalizedString(Strings.userThreshold, "Seuil de l'utilisateur");
		new LocalizedString(Strings.userType, "Type d'utilisateur\u00a0:");
		// With {0} filled as 155, the value reads "Utilise 155 Mbit/s du bus".
		new LocalizedString(Strings.usesBusMbps, "Utilise {0} Mbit/s du bus");
		new LocalizedString(Strings.useRapeControl, "Utiliser le contrôle RAPE\u00a0:");
		new LocalizedString(Strings.dataUsageSetAutomatically, "L'utilisation de données est automatiquement définie lorsqu'un circuit est connecté.");
		new LocalizedString(Strings.useDetectedForAll, "Utiliser les éléments détectés pour tout");
		// Starts in lower case and ends with a backslash-n pair. It is the middle of a longer
		// message.
		new LocalizedString(Strings.noAutoVersionMatching, "utilisation ne prend pas en charge la correspondance automatique de version.\\n");
		new LocalizedString(Strings.useFakeObjects, "Utiliser de faux objets...");
		new LocalizedString(Strings.useHighPowerLicense, "Utiliser une licence de grande puissance");
		new LocalizedString(Strings.useInterfaceAddressing, "Utiliser l'adressage d'interface (paramètres avancés)");
		// The rate in parentheses uses a no-break space between 512 and the unit.
		new LocalizedString(Strings.useMsohOption, "Utiliser l'option MSOH (512\u00a0Kbit/s)");
		new LocalizedString(Strings.useMultiplexerSectionOverhead, "Utiliser le surdébit de section du multiplexeur (512\u00a0Kbit/s)");
		new LocalizedString(Strings.useRegeneratorSectionOverhead, "Utiliser le surdébit de section du régénérateur (192\u00a0Kbit/s)");
		new LocalizedString(Strings.useRsohOption, "Utiliser l'option RSOH (192\u00a0Kbit/s)");
		// The backslash-n pair sits between "de" and "gravité". A line break is wanted there if
		// the pair is converted.
		new LocalizedString(Strings.useSeverityThreshold, "Utiliser le seuil de\\ngravité");
		new LocalizedString(Strings.useUniqueIpAddress, "Utiliser une adresse IP unique");
		new LocalizedString(Strings.useTreeToEditOam, "Utiliser l'arborescence pour modifier OAM");
		new LocalizedString(Strings.useTreeToUseOam, "Utiliser l'arborescence pour utiliser OAM");
		new LocalizedString(Strings.portUsage, "utilisation du port");
		new LocalizedString(Strings.severityThresholdUsage, "Utilisation du seuil de gravité");
		new LocalizedString(Strings.usingStrategy, " utilisation de la stratégie '");
		new LocalizedString(Strings.usingFallbackVersion, ". Utilisation d'une version de remplacement");
		new LocalizedString(Strings.usingFallbackVersionParagraph, ". Utilisation d'une version de remplacement.\\n\\n");
		// The sentence ends at "encouragé par", after a no-break space and semicolon. Whoever
		// gives the encouragement has to follow.
		new LocalizedString(Strings.versionNotRecommended, "L'utilisation de cette version logicielle n'est pas recommandée\u00a0; nous vous conseillons de ne pas l'utiliser à moins d'y être encouragé par");
		new LocalizedString(Strings.utilization, "Utilisation");
		new LocalizedString(Strings.supportPhoneNumber, "0900 555-0100");
		new LocalizedString(Strings.zeroDays, "0 jour");
		new LocalizedString(Strings.zeroSeconds, "0 seconde");
		new LocalizedString(Strings.speed1000Auto, "1\u00a0000\u00a0Mbit/s - Auto");
		new LocalizedString(Strings.speed1000Full, "1000\u00a0Mbit/s - 100\u00a0%");
		new LocalizedString(Strings.speed1000Half, "1000\u00a0Mbit/s - 50\u00a0%");
		new LocalizedString(Strings.speed100Full, "100\u00a0Mbit/s - 100\u00a0%");
		new LocalizedString(Strings.speed100Half, "100\u00a0Mbit/s - 50\u00a0%");
		// The unit is spelled out as "ohm" after a no-break space, not written as the symbol.
		new LocalizedString(Strings.impedance100Ohm, "100\u00a0ohm");
		new LocalizedString(Strings.speed10Full, "10\u00a0Mbit/s - 100\u00a0%");
		new LocalizedString(Strings.speed10Half, "10\u00a0Mbit/s - 50\u00a0%");
		new LocalizedString(Strings.impedance120Ohm, "120\u00a0ohm");
		// Numbered step (1) of the same procedure whose steps are also joined in resetAllPasswords
		// above.
		new LocalizedString(Strings.saveVerificationCode, "(1) Enregistrez le code de vérification dans un fichier");
		new LocalizedString(Strings.oneSecondRemaining, "1\u00a0seconde restante");
		new LocalizedString(Strings.radioTime24h, "(24\u00a0h. heure radio)");
		new LocalizedString(Strings.speed2500Auto, "2\u00a0500\u00a0Mbit/s - Auto");
		new LocalizedString(Strings.speed2500Full, "2\u00a0500\u00a0Mbit/s - 100\u00a0%");
		new LocalizedString(Strings.speed2500Half, "2\u00a0500\u00a0Mbit/s - 50\u00a0%");
		// Step (2) ends with a no-break space and a colon, leading into the input for the key.
		new LocalizedString(Strings.selectResetKeyFile, "(2) Sélectionnez un fichier contenant la clé de réinitialisation ou saisissez la clé ci-dessous\u00a0:");
		// The leading dash is part of the value. It is used when this item is listed after
		// another.
		new LocalizedString(Strings.odu48VoltSupply, "-Alimentation de l'ODU 48\u00a0V");
		new LocalizedString(Strings.impedance50Ohm, "50\u00a0ohm");
		new LocalizedString(Strings.impedance75Ohm, "75\u00a0ohm");
		new LocalizedString(Strings.valid, "valide(s)");
		new LocalizedString(Strings.validFrameMultipleCollisions, "Trame valide émise sur la liaison half-duplex ayant subi plus d'une collision.");
		new LocalizedString(Strings.validFrameDeferred, "Trame valide émise sur la liaison half-duplex exempte de collision, mais sur laquelle l'émission a été retardée car les médias étaient occupés.");
		new LocalizedString(Strings.validOnlyIpv4, "Valide uniquement lorsque le mode faisceau est défini sur IPv4");
		// One slot for the required mode name. If {0} is filled with "IP", the text ends "défini
		// sur IP".
		new LocalizedString(Strings.validOnlyNcmMode, "Valide uniquement lorsque le mode de fonctionnement du NCM est défini sur {0}");
		new LocalizedString(Strings.validPorts, "Ports valides\u00a0:");
		new LocalizedString(Strings.value, "valeur");
		new LocalizedString(Strings.valueLabel, " valeur\u00a0:");
		new LocalizedString(Strings.valueTitle, "Valeur");
		new LocalizedString(Strings.valuesLabel, "Valeurs\u00a0:");
		new LocalizedString(Strings.values, "Valeurs");
		// Ends in an open parenthesis. The entry below gives a complete version with
		// "(incorrecte)".
		new LocalizedString(Strings.unsupportedValueParen, "Valeur non prise en charge (");
		new LocalizedString(Strings.unsupportedValue, "Valeur non prise en charge (incorrecte)");
		new LocalizedString(Strings.vcRecoveryDelay, "Délai périodique de récupération du VC");
		new LocalizedString(Strings.version, "Version");
		new LocalizedString(Strings.versionLower, "version");
		new LocalizedString(Strings.versionLabel, " - Version\u00a0:");
		new LocalizedString(Strings.versionTitle, "Version");
		new LocalizedString(Strings.versionRejected, "Rejet de la version");
		new LocalizedString(Strings.versionRequired, " version requise...");
		// "(e)(s)(aux)" adds the irregular masculine plural form to the gender and plural markers.
		new LocalizedString(Strings.vertical, "Vertical(e)(s)(aux)");
		new LocalizedString(Strings.vid, "VID");
		new LocalizedString(Strings.vidEnabled, "VID activé");
		new LocalizedString(Strings.vidMustBeUnique, "Le VID doit être unique");
		// {0} names the item and {1} the VLAN. With "port 3" and 10 the value reads "port 3 ne se
		// trouve pas dans l'appartenance VLAN 10".
		new LocalizedString(Strings.notInVlanMembership, "{0} ne se trouve pas dans l'appartenance VLAN {1}");
		new LocalizedString(Strings.view, "vue");
		new LocalizedString(Strings.loadingData, "Chargement des données en cours, veuillez patienter...");
		new LocalizedString(Strings.virtualChannel, "canal virtuel");
		new LocalizedString(Strings.visible, "visible(s)");
		new LocalizedString(Strings.vlan, "VLAN");
		new LocalizedString(Strings.vlanConfiguration, "Configuration VLAN");
		// Two slots in the same order as the entry above. {0} is the owner and {1} the VLAN list.
		new LocalizedString(Strings.vlanAlreadyDefined, "{0} possède déjà un ou plusieurs VLAN {1} définies dans une règle antérieure");
		new LocalizedString(Strings.vlanAlreadyUsed, "VLAN déjà utilisé");
		new LocalizedString(Strings.vlanAwareBridgeMode, "Mode VLAN ponté reconnu");
		new LocalizedString(Strings.operatingMode, "Mode de fonctionnement");
		new LocalizedString(Strings.egressMapping, "Mapping de sortie");
		new LocalizedString(Strings.vlanId, "ID VLAN");
		new LocalizedString(Strings.ingressMapping, "Mapping d'entrée");
		new LocalizedString(Strings.vlanTranslation, "Traduction VLAN");
		new LocalizedString(Strings.vlanMembership, "Appartenance VLAN");
		new LocalizedString(Strings.vlanMode, "Mode VLAN");
		new LocalizedString(Strings.vlanModeQuote, "Mode VLAN '");
		new LocalizedString(Strings.vlanPriority, "Priorité VLAN");
		new LocalizedString(Strings.vlanSpecific, "Spécifique au VLAN");
		new LocalizedString(Strings.vlanTitle, "VLAN");
		new LocalizedString(Strings.vmExists, "VM existe");
		new LocalizedString(Strings.vpn, "VPN");
		new LocalizedString(Strings.v24MaintenancePppEnabled, "Port PPP de maintenance V.24 activé");
		new LocalizedString(Strings.waitingForDependents, "En attente des éléments dépendants");
		new LocalizedString(Strings.waitingForOdu, "En attente de l'ODU...");
		new LocalizedString(Strings.waitingForRadioStart, "En attente du démarrage de la radio,");
		new LocalizedString(Strings.waitingForSwitch, "En attente du commutateur\u00a0:");
		new LocalizedString(Strings.waitingForOutdoorUnit, "En attente de l'unité externe (ODU)");
		new LocalizedString(Strings.waitDuration, "Durée d'attente\u00a0:");
		new LocalizedString(Strings.waitTimer, "Temporisateur d'attente\u00a0:");
		new LocalizedString(Strings.waitToBlock, "Délai avant blocage");
		new LocalizedString(Strings.waitToRestore, "Délai avant rétablissement");
		new LocalizedString(Strings.waitToRestoreLabel, "Délai avant rétablissement");
		new LocalizedString(Strings.requiredMbps, "Mbit/s requis");
		new LocalizedString(Strings.warning, "Avertissement");
		// The colon and the exclamation mark each have a no-break space before them, per French
		// punctuation.
		new LocalizedString(Strings.ncmModeChangeWarning, "Avertissement\u00a0: la modification du mode de fonctionnement du NCM entraînera la réinitialisation du NCM\u00a0!");
		new LocalizedString(Strings.oduAlwaysOnWarning, "Avertissement\u00a0: ODU toujours prête allumée");
		new LocalizedString(Strings.urlHostWarning, "Avertissement\u00a0: Hôte URL\u00a0:");
		new LocalizedString(Strings.was, "était");
		// Starts with a space and ends with an opening quote mark. The new mnemonic and a closing
		// mark follow.
		new LocalizedString(Strings.mnemonicAlreadyUsed, " était déjà en cours d'utilisation. Le nouveau code mnémonique est '");
		new LocalizedString(Strings.wasInconsistent, " était incohérent.");
		new LocalizedString(Strings.wasNot, "n'était PAS");
		// Like the entry above, it ends with an opening quote before the object's name.
		new LocalizedString(Strings.reportedForObject, " a été signalé pour l'objet '");
		new LocalizedString(Strings.lateral, "latéral(e)(s)(aux)");
		new LocalizedString(Strings.weighting, "Pondération");
		new LocalizedString(Strings.west, "Ouest");
		new LocalizedString(Strings.westSuffix, " Ouest");
		new LocalizedString(Strings.westPartner, "Partenaire ouest\u00a0:");
		new LocalizedString(Strings.westState, "État ouest");
		new LocalizedString(Strings.weAreSure, "Nous sommes sûrs");
		new LocalizedString(Strings.white, "Blanc");
		new LocalizedString(Strings.whiteLabelsDescription, "Les étiquettes blanches servent à identifier les sous-ensembles, mais elles sont également utilisées");
		new LocalizedString(Strings.which, " qui");
		// English program text, unchanged, passed in like any other entry.
		new LocalizedString(Strings.widgetUpdateListenerDone, "WidgetUpdateHelper::updateListener done");
		// "se connectera/connecteront" gives the singular and plural verb side by side. The
		// subject is supplied by a preceding piece.
		new LocalizedString(Strings.willConnectToNewComponent, " se connectera/connecteront automatiquement au nouveau composant protégé.");
		new LocalizedString(Strings.willUploadSupportDataBeforeReset, " se téléchargera/téléchargeront automatiquement et enregistrera/enregistreront le fichier de données pour le service d'assistance technique avant de lancer la réinitialisation.");
		new LocalizedString(Strings.willBeAdjustedToMatch, " sera/seront ajusté(e)(s) pour correspondre à");
		new LocalizedString(Strings.willBeDroppedAndCircuitsConnect, " sera/seront abandonné(e)(s) et les circuits se connecteront à");
		// With {0} filled as 30, the value reads "Rétablissement dans 30 secondes". The plural
		// noun is fixed, so a value of 1 still reads "secondes".
		new LocalizedString(Strings.restoringInSeconds, "Rétablissement dans {0} secondes");
		new LocalizedString(Strings.restoringInSecondsWithoutReboot, "Rétablissement dans {0} secondes en l'absence de redémarrage");
		new LocalizedString(Strings.windows, "Windows");
		new LocalizedString(Strings.windowSize, "Taille de la fenêtre");
		new LocalizedString(Strings.windowSizeEllipsis, "Taille de la fenêtre...");
		// Starts with a comma and ends with "de", so it sits between two other pieces of a status
		// message.
		new LocalizedString(Strings.withErrorStatus, ", avec et statut d'erreur de");
		// Opens a parenthesis that this value does not close. The version number and closing mark
		// follow.
		new LocalizedString(Strings.withJava, " (avec Java");
		new LocalizedString(Strings.withListeningPortsParen, " (avec ports d'écoute");
		new LocalizedString(Strings.withListeningPorts, ", avec ports d'écoute");
		new LocalizedString(Strings.withSerialNumber, " avec numéro de série");
		// Left in English, as with the other entry beside it.
		new LocalizedString(Strings.wmtFinderListen, "WmtFinder listen");
		new LocalizedString(Strings.wmtFinderSend, "WmtFinder send");
		new LocalizedString(Strings.workingEllipsis, "En cours de fonctionnement...");
		new LocalizedString(Strings.working, "En cours de fonctionnement");
		new LocalizedString(Strings.wrapCriteria, "Critères d'enroulement\u00a0:");
		new LocalizedString(Strings.writeStarted, "Écriture commencée.");
		new LocalizedString(Strings.writeTo, "écrire sur");
		new LocalizedString(Strings.writing, "En cours d'écriture\u00a0:");
		new LocalizedString(Strings.writingModel, "\u00a0: modèle d'écriture '");
		new LocalizedString(Strings.writingConnectionString, "Écriture de la chaîne de connexion en cours...");
		new LocalizedString(Strings.wrongEncoding, "Encodage incorrect");
		new LocalizedString(Strings.wrongLength, "Longueur incorrecte");
		new LocalizedString(Strings.wrongType, "Type incorrect");
		new LocalizedString(Strings.wrongValue, "Valeur incorrecte");
		new LocalizedString(Strings.written, "Écrit(e)(s)");
		new LocalizedString(Strings.writtenAndRead, "Écrit(e)(s) et lu(e)(s)");
		new LocalizedString(Strings.x121, "X.121");
		// The \" escapes put plain double quotes into the value. The name attribute values stay in
		// English while the element text is French, so only the content between the tags is
		// translated.
		new LocalizedString(Strings.bothTransmittersLocked, "<xml>Les émetteurs primaires et secondaires sont tous les deux <option name=\"txOnlineLock\">verrouillés </option>en ligne.</xml>");
		new LocalizedString(Strings.primaryReceiverOnline, "<xml>Le récepteur primaire est en ligne (écriture vers bus)</xml>");
		// Two option elements mark the words "verrouillé" that go with each lock name. The
		// trailing space inside each element keeps the words apart when the element text stands
		// alone.
		new LocalizedString(Strings.primaryReceiverLockedPrimaryOdu, "<xml>Le récepteur primaire est <option name=\"rxOnlineLock\">verrouillé </option>en ligne (écriture vers bus) et est <option name=\"rxSourceLock\">verrouillé </option>pour la réception des données de l'ODU primaire.</xml>");
		// The second option element wraps "verrouillé pour " where the entry above wraps only
		// "verrouillé ". The two values place the element boundary differently.
		new LocalizedString(Strings.primaryReceiverLockedSecondaryOdu, "<xml>Le récepteur primaire est <option name=\"rxOnlineLock\">verrouillé </option>en ligne (écriture vers bus) et est <option name=\"rxSourceLock\">verrouillé pour </option>la réception des données de l'ODU secondaire.</xml>");
		new LocalizedString(Strings.primaryReceiverLockedEitherOdu, "<xml>Le récepteur primaire est <option name=\"rxOnlineLock\">verrouillé </option>en ligne (écriture vers bus) et est <option name=\"rxSourceLock\">verrouillé pour </option>la réception des données provenant de l'ODU primaire ou secondaire.</xml>");
		new LocalizedString(Strings.primaryTransmitterLocked, "<xml>L'émetteur primaire est <option name=\"txOnlineLock\">verrouillé </option>en ligne.</xml>");
		// No option elements. The value only states the online state, inside the same xml wrapper.
		new LocalizedString(Strings.secondaryReceiverOnline, "<xml>Le récepteur secondaire est en ligne (écriture vers bus)</xml>");
		new LocalizedString(Strings.secondaryReceiverLockedPrimaryOdu, "<xml>Le récepteur secondaire est <option name=\"rxOnlineLock\">verrouillé </option>en ligne (écriture vers bus) et est <option name=\"rxSourceLock\">verrouillé pour </option>la réception des données de l'ODU primaire.</xml>");
		new LocalizedString(Strings.secondaryReceiverLockedSecondaryOdu, "<xml>Le récepteur secondaire est <option name=\"rxOnlineLock\">verrouillé </option>en ligne (écriture vers bus) et est <option name=\"rxSourceLock\">verrouillé pour </option>la réception des données de l'ODU secondaire.</xml>");
		new LocalizedString(Strings.secondaryReceiverLockedEitherOdu, "<xml>Le récepteur secondaire est <option name=\"rxOnlineLock\">verrouillé </option>en ligne (écriture vers bus) et est <option name=\"rxSourceLock\">verrouillé pour </option>la réception des données provenant de l'ODU primaire ou secondaire.</xml>");
		// Mirrors the primary transmitter entry, with "secondaire" in place of "primaire" and the
		// same single txOnlineLock element.
		new LocalizedString(Strings.secondaryTransmitterLocked, "<xml>L'émetteur secondaire est <option name=\"txOnlineLock\">verrouillé </option>en ligne.</xml>");
		new LocalizedString(Strings.xp4MtuEnabled, "MTU XP4 activée");
		new LocalizedString(Strings.xpolDiscrimination, "Discrimination XPOL");
		// "XTP" appears twice in the value.
		new LocalizedString(Strings.xtpNativeMode, "XTP mode natif XTP");
		new LocalizedString(Strings.xtpOverIpv4, "XTP sur IPv4");
		new LocalizedString(Strings.xtpOverIpv6, "XTP sur IPv6");
		// A single slot before the abbreviation. If {0} is "IPv4", the result reads "IPv4 ACL".
		new LocalizedString(Strings.aclFormat, "{0} ACL");
		new LocalizedString(Strings.y1731, "Y.1731");
		new LocalizedString(Strings.ccmEnabled, "CCM activé");
		new LocalizedString(Strings.y1731Defects, "Défauts Y.1731");
		new LocalizedString(Strings.year, "année");
		new LocalizedString(Strings.nameError, "#NAME?");
		// The leading space lets this unit word follow a number. The next entry gives the plural
		// form.
		new LocalizedString(Strings.yearSuffix, " année");
		new LocalizedString(Strings.yearsSuffix, " années");
		new LocalizedString(Strings.yellowAction, "Action jaune");
		new LocalizedString(Strings.yellowLabelsDescription, "Les étiquettes jaunes servent à identifier les numéros de référence,");
		new LocalizedString(Strings.yellowNote, "Remarque jaune");
		new LocalizedString(Strings.yes, "oui");
		new LocalizedString(Strings.yesUpperCase, "OUI");
		// Two backslash-n pairs end the value, the same four-character pattern as other
		// paragraph-ending texts.
		new LocalizedString(Strings.downgradeWarning, "Vous procédez à une mise à niveau vers une version antérieure.\\n\\n");
		new LocalizedString(Strings.cannotConnectAuxiliaryPort1, "Vous ne pouvez pas vous connecter à des modules auxquels est connecté un circuit auxiliaire par le port 1.");
		new LocalizedString(Strings.undoDeleteHint, "Vous pouvez annuler la suppression en cliquant sur le bouton «\u00a0Récupérer\u00a0».");
		new LocalizedString(Strings.noPermissionForPage, "Vous ne disposez actuellement pas des autorisations requises pour afficher cette page.");
		new LocalizedString(Strings.maxUsersReached, "Le nombre maximum d'utilisateurs autorisés par ce système a été atteint.");
		new LocalizedString(Strings.cancelDuringUpload, "Vous pouvez annuler le processus durant le téléchargement.");
		new LocalizedString(Strings.changeInPreferences, "Vous pouvez modifier ce paramètre dans Édition > Préférences.");
		// "&lt;" writes the tag's opening bracket as an HTML entity, so under HTML rendering the
		// user sees the literal text "<html>" rather than a tag. The outer html tags wrap the
		// whole message.
		new LocalizedString(Strings.simpleHtmlHint, "<html>Pour saisir du html simple, commencez par l'étiquette &lt;html>.</html>");
		// Ends after "jusqu'à". The count and what is counted come from another piece.
		new LocalizedString(Strings.canEnterUpTo, "Vous pouvez saisir jusqu'à");
		new LocalizedString(Strings.defineControllerFirst, "Vous devez d'abord définir au moins un contrôleur");
		new LocalizedString(Strings.provideCurrentPassword, "Pour modifier votre mot de passe, vous devez fournir le mot de passe que vous avez utilisé pour vous connecter.");
		new LocalizedString(Strings.empty, "");
		// The value is a single slot and nothing else, so the output is whatever fills {0}.
		new LocalizedString(Strings.singleArgument, "{0}");
		// A slot followed by a suffix. With {0} as "Anneau 1", it reads "Anneau 1 BPR".
		new LocalizedString(Strings.bprFormat, "{0} BPR");
		new LocalizedString(Strings.nodeIdFormat, "{0} ID de nœud");
		// With {0} as 3 and {1} as 10, the value reads "3 de 10".
		new LocalizedString(Strings.ofFormat, "{0} de {1}");
		// The slot comes after the word here, where the entries above put the slot first.
		new LocalizedString(Strings.stateFormat, "État {0}");
		// The only constructor result kept, stored in the blank final declared at the top. Every
		// earlier line in the block has already run by the time it is assigned. With {0} as 1 and
		// {1} as 10 the text reads "1 à 10".
		rangeMessage = new LocalizedString(Strings.toFormat, "{0} à {1}");
		// The standard designation is left as is. There is nothing to translate.
		new LocalizedString(Strings.ieee8021ag, "802.1ag");
		new LocalizedString(Strings.eightBitMultidrop, "Multibranchement 8\u00a0bits");
	}
}
