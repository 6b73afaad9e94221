/*
 * Holds one session's account: name, scope, level, a lock flag, a permission bit mask and a salted
 * password hash. Permission queries test the mask against the FLAG_ fields filled in by the static
 * block; most pass when any bit overlaps, while hasAllFlags needs an exact value and
 * hasDefaultFlags needs all four standard masks. The static helpers run the same tests on a bare
 * int, such as one built by buildFlags. setPassword draws a fresh salt and stores an iterated
 * SHA-256 hash that checkPassword recomputes, while deriveKey is a separate SHA-1 derivation that
 * stores nothing. Instances come from create(), which yields null when loading is unavailable or
 * fails.
 */
package wmt.common.app;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import portal.publishers.ConstantBinding;
import portal.publishers.ValueCell;

import unnamed.AccountMode;
import unnamed.DisplayFlags;
import unnamed.OptionalText;
import unnamed.SecurityMode;
import unnamed.Strings;
import unnamed.VersionDownloader;

public final class UserAccount
{

    /**
     * These masks are public and not final, and they get their values in the static block below.
     * The ACCESS_ constants further down repeat some of those values as literals rather than
     * referring to them, so a change to one does not carry over to the other.
     */
    public static int NONE;
    public static int FLAG_READ;
    public static int FLAG_WRITE;
    public static int FLAG_EXECUTE;
    public static int FLAG_DATA;
    public static int FLAG_CRYPTO;
    public static int READ_ACCESS;
    public static int WRITE_ACCESS;
    public static int FULL_ACCESS;
    public static int DEFAULT_ACCESS;
    /**
     * FLAG_BASE and FLAG_FULL are set by initializers that run before the static block, because
     * static initialization follows textual order; the block relies on this when it ORs them in.
     */
    private static int FLAG_BASE = 1;
    /**
     * 257 is FLAG_BASE plus 256, and the 256 bit appears in no other FLAG_ value, so a mask holds
     * that bit only through FLAG_FULL.
     */
    private static int FLAG_FULL = 257;
    // The menu actions name the permission they need under these names. Every role opens the
    // screen it starts on (GuiManager.activate): general use is FULL_ACCESS (any flag), diagnosing
    // is READ_ACCESS (the read-only role starts on the summary); configuring is write, committing
    // is DEFAULT_ACCESS (any role but read-only), backup is data, security and RADIUS are crypto.
    public static final int ACCESS_GENERAL = 16191;
    public static final int ACCESS_DIAGNOSE = 515;
    public static final int ACCESS_CONFIGURE = 1028;
    public static final int ACCESS_COMMIT = 15934;
    public static final int ACCESS_BACKUP = 4112;
    public static final int ACCESS_SECURITY = 8224;
    public static final int ACCESS_RADIUS = 8224;
    // The bits that mark a session without the alarm-history licence. No account bit is given for
    // that licence, so it is every flag, one of which each account that signs in holds: the history
    // always reads as unlicensed.
    public static final int licenceFlag = 16191;

    /**
     * Callers must test for null: both an unavailable VersionDownloader and any Exception during
     * loading (which is printed, then swallowed) yield null rather than a throw.
     */
    public static UserAccount create()
    {
        try
        {
            if(!VersionDownloader.isAvailable())
                return null;
            return (new VersionDownloader()).loadAccount();
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
        return null;
    }

    /**
     * The current account, as create() loads it.
     */
    public static UserAccount getInstance()
    {
        // Nothing is cached here, so each call runs the load again and may return null.
        return create();
    }

    public final void setPassword(char ac[])
    {
        try
        {
            // A new 16-byte salt is drawn on each call, so setting the same password twice stores
            // different hashes.
            byte abyte0[] = new byte[16];
            new SecureRandom().nextBytes(abyte0);
            // The hash is computed before either field changes, so if SHA-256 is unavailable, the
            // old hash and salt stay together as a matching pair.
            passwordHash = hashPassword(ac, abyte0);
            passwordSalt = abyte0;
        }
        catch(NoSuchAlgorithmException nosuchalgorithmexception)
        {
            nosuchalgorithmexception.printStackTrace();
        }
    }

    public final boolean checkPassword(char ac[])
    {
        boolean flag = false;
        try
        {
            // passwordSalt and passwordHash are set only by setPassword and are null before it
            // runs. A missing algorithm leaves the result false.
            byte abyte0[] = hashPassword(ac, passwordSalt);
            if(passwordHash.length != abyte0.length)
                flag = false;
            else
                flag = MessageDigest.isEqual(passwordHash, abyte0);
        }
        catch(NoSuchAlgorithmException nosuchalgorithmexception)
        {
            nosuchalgorithmexception.printStackTrace();
        }
        return flag;
    }

    private static byte[] hashPassword(char ac[], byte abyte0[])
        throws NoSuchAlgorithmException
    {
        // The password is hashed once over salt then password, and 99,999 further rounds each hash
        // the salt plus the previous digest, giving 100,000 digests and a 32-byte result.
        MessageDigest messagedigest = MessageDigest.getInstance("SHA-256");
        messagedigest.update(abyte0);
        // getBytes() uses the platform default charset, so a non-ASCII password reproduces its
        // hash only under the same charset.
        messagedigest.update((new String(ac)).getBytes());
        byte abyte1[] = messagedigest.digest();
        for(int i = 1; i < 100000; i++)
        {
            // digest() resets the MessageDigest, so each round starts from a clean state.
            messagedigest.update(abyte0);
            messagedigest.update(abyte1);
            abyte1 = messagedigest.digest();
        }

        return abyte1;
    }

    public final boolean hasName()
    {
        // A null name marks the unnamed account the constructor produces. isUserSession,
        // canChangePassword, isAdminLevel and hasAnyFlag all branch on this.
        if(name != null)
            return true;
        return false;
    }

    /**
     * A session opened by a named user, rather than the unnamed default account.
     */
    public final boolean isUserSession()
    {
        return hasName();
    }

    /**
     * Only a named user whose account is not locked may change its password.
     */
    public final boolean canChangePassword()
    {
        return hasName() && !locked;
    }

    public final boolean isAdminLevel()
    {
        // Level 2 counts as admin only for a named account; an unnamed account at level 2 is not
        // admin.
        if(hasName())
            if(level == 2)
                return true;
        return false;
    }

    public final void setLevel(int i)
    {
        level = i;
    }

    public final int getLevel()
    {
        return level;
    }

    public final SecurityMode getLevelType()
    {
        return SecurityMode.fromIndex(level);
    }

    public final void setName(String s)
    {
        name = s;
    }

    public final String getName()
    {
        return name;
    }

    public final void setPermissions(String s)
    {
        // The text must be a decimal integer such as "3599"; anything else makes parseInt throw
        // NumberFormatException and leaves permissions unchanged.
        permissions = Integer.parseInt(s);
    }

    public final void setScope(String s)
    {
        scope = s;
    }

    /**
     * For the constructor's 15935, the result is "[", then the standard label, ", ", the data
     * label, ", Crypto" and "]"; 257 gives only the full label, and 0 gives "[]".
     */
    public final String describeRoles()
    {
        String s = "[";
        String s1 = "";
        if(hasAllFlags())
        {
            s1 = Strings.FULL_ACCESS_LABEL.format(new String[0]);
            s += s1;
        } else
        {
            if(hasDefaultFlags())
            {
                s1 = Strings.STANDARD_ACCESS_LABEL.format(new String[0]);
                s += s1;
            }
            if(hasDataFlag())
            {
                // A separator is added only when some label already follows the opening bracket.
                if(!s.equals("["))
                    s += ", ";
                s1 = Strings.DATA_ACCESS_LABEL.format(new String[0]);
                s += s1;
            }
            if(hasCryptoFlag())
            {
                if(!s.equals("["))
                    s += ", ";
                s1 = "Crypto";
                s += s1;
            }
        }
        s += "]";
        return s;
    }

    public final String getScope()
    {
        return scope;
    }

    /**
     * Each has…Flag test passes when permissions shares at least one bit with the mask. For
     * example, permissions 1 passes here, but 1 & 514 = 0 fails hasReadFlag.
     */
    public final boolean hasBaseFlag()
    {
        if((permissions & FLAG_BASE) != 0)
            return true;
        return false;
    }

    public final boolean hasReadFlag()
    {
        if((permissions & FLAG_READ) != 0)
            return true;
        return false;
    }

    public final boolean hasWriteFlag()
    {
        if((permissions & FLAG_WRITE) != 0)
            return true;
        return false;
    }

    public final boolean hasExecuteFlag()
    {
        if((permissions & FLAG_EXECUTE) != 0)
            return true;
        return false;
    }

    public final boolean hasDataFlag()
    {
        if((permissions & FLAG_DATA) != 0)
            return true;
        return false;
    }

    public final boolean hasCryptoFlag()
    {
        if((permissions & FLAG_CRYPTO) != 0)
            return true;
        return false;
    }

    public final boolean hasAllFlags()
    {
        // This is exact equality, not a bit test, so only 257 or 1 pass; both 15935 and
        // FULL_ACCESS (16191) fail.
        if(permissions == FLAG_FULL || permissions == FLAG_BASE)
            return true;
        return false;
    }

    public final boolean hasDefaultFlags()
    {
        // All four masks must overlap: 3599 passes, while 257 fails because 257 & 514 = 0.
        if((permissions & FLAG_BASE) != 0 && (permissions & FLAG_READ) != 0 && (permissions & FLAG_WRITE) != 0 && (permissions & FLAG_EXECUTE) != 0)
            return true;
        return false;
    }

    public final boolean hasFlag(int i)
    {
        // Any overlapping bit is enough, so hasFlag(READ_ACCESS) is true for permissions 1, and
        // hasFlag(0) is always false.
        if((permissions & i) != 0)
            return true;
        return false;
    }

    public final boolean isDefaultScope()
    {
        // The scope must be set first; with a null scope, the equals call throws
        // NullPointerException, here and in isLocalScope.
        return scope.equals(Strings.DEFAULT_SCOPE.format(new String[0]));
    }

    public final boolean isLocalScope()
    {
        return scope.equals("local");
    }

    /**
     * These statics apply the instance tests to a bare mask, such as a value from buildFlags
     * before an account holds it.
     */
    public static boolean hasDataBits(int i)
    {
        if((i & FLAG_DATA) != 0)
            return true;
        return false;
    }

    public static boolean hasCryptoBits(int i)
    {
        if((i & FLAG_CRYPTO) != 0)
            return true;
        return false;
    }

    /**
     * If the first flag is true, the rest are ignored and the result is 257. Addition works
     * because the added masks share no bits, so the sum equals their OR: (false,true,true,false)
     * gives 3599 + 4112 = 7711, (false,true,true,true) gives 15935, and all false gives 0.
     */
    public static int buildFlags(boolean flag, boolean flag1, boolean flag2, boolean flag3)
    {
        int i = 0;
        if(flag)
            i += FLAG_FULL;
        else
        {
            if(flag1)
                i += FLAG_BASE + FLAG_READ + FLAG_WRITE + FLAG_EXECUTE;
            if(flag2)
                i += FLAG_DATA;
            if(flag3)
                i += FLAG_CRYPTO;
        }
        return i;
    }

    public static boolean isAllFlags(int i)
    {
        // Only 257 passes here, whereas hasAllFlags also accepts 1.
        if(i == FLAG_FULL)
            return true;
        return false;
    }

    public static boolean hasDefaultBits(int i)
    {
        if((i & FLAG_BASE) != 0 && (i & FLAG_READ) != 0 && (i & FLAG_WRITE) != 0 && (i & FLAG_EXECUTE) != 0)
            return true;
        return false;
    }

    /**
     * RESTRICTED unless the account holds the write flag and is not locked.
     */
    public final AccountMode getAccountMode()
    {
        if(hasWriteFlag() && !locked)
            return AccountMode.FULL;
        return AccountMode.RESTRICTED;
    }

    /**
     * Nothing in this class resets locked, so from here on canChangePassword is false and
     * getAccountMode is RESTRICTED for this object.
     */
    public final void markLocked()
    {
        locked = true;
    }

    public final boolean isLocked()
    {
        return locked;
    }

    public final boolean hasAnyFlag(int... ai)
    {
        // An unnamed account, or a call with no arguments, passes everything. For permissions
        // 3599, ACCESS_DIAGNOSE (515 & 3599 = 515) passes, while ACCESS_BACKUP (4112 & 3599 = 0)
        // fails.
        if(!hasName() || ai.length == 0)
            return true;
        int ai1[] = ai;
        int i = ai.length;
        for(int j = 0; j < i; j++)
        {
            int k = ai1[j];
            if((k & permissions) != 0)
                return true;
        }

        return false;
    }

    public static byte[] deriveKey(char ac[], byte abyte0[])
        throws UnsupportedEncodingException, NoSuchAlgorithmException
    {
        // Without this check, the byte array would be empty and the modulo below would divide by
        // zero.
        if(ac.length == 0)
            throw new UnsupportedEncodingException("unable to encode empty password, spec says min length 8 anyway");
        MessageDigest messagedigest = MessageDigest.getInstance("SHA-1");
        MessageDigest messagedigest1 = MessageDigest.getInstance("SHA-1");
        String s = new String(ac);
        byte abyte1[] = s.getBytes("UTF-8");
        byte byte0 = 64;
        // 1,048,576 bytes are fed in as 16,384 blocks of 64.
        int i = 1048576;
        int j = 0;
        byte abyte2[] = new byte[byte0];
        for(int k = 0; k < i; k += byte0)
        {
            // j is never reset, so the password runs on continuously across blocks: with "abc",
            // the first block ends on 'a' (64 = 21 × 3 + 1) and the next block starts with 'b'.
            for(int l = 0; l < byte0; l++)
                abyte2[l] = abyte1[j++ % abyte1.length];

            messagedigest.update(abyte2);
        }

        // The final SHA-1 covers the digest, the salt, then the digest again, giving 20 bytes.
        byte abyte3[] = messagedigest.digest();
        messagedigest1.update(abyte3);
        messagedigest1.update(abyte0);
        messagedigest1.update(abyte3);
        return messagedigest1.digest();
    }

    public final ValueCell createOptionList()
    {
        // hasDefaultFlags() is read once, when this method runs.
        return OptionalText.prefixed(ConstantBinding.of(DisplayFlags.box(hasDefaultFlags())), Strings.ACCESS_OPTION_LABEL.format(new String[] {
            Strings.STANDARD_ACCESS_LABEL.format(new String[0])
        }));
    }

    public final void setCategory(SecurityMode securitymode)
    {
        category = securitymode;
    }

    public final SecurityMode getCategory()
    {
        return category;
    }

    /**
     * name is null for the unnamed account.
     */
    private String name;
    private String scope;
    /**
     * passwordHash and passwordSalt are written only by setPassword, always as a pair.
     */
    private byte passwordHash[];
    private byte passwordSalt[];
    /**
     * getLevelType maps level through SecurityMode, but category is stored separately and never
     * derived from level here.
     */
    private int level;
    /**
     * locked only ever goes from false to true in this class.
     */
    private boolean locked;
    private int permissions;
    private SecurityMode category;

    static 
    {
        // The values work out as READ_ACCESS 515, WRITE_ACCESS 1029, FULL_ACCESS 16191 and
        // DEFAULT_ACCESS 15934.
        NONE = 0;
        FLAG_READ = 514;
        FLAG_WRITE = 1028;
        FLAG_EXECUTE = 2056;
        FLAG_DATA = 4112;
        FLAG_CRYPTO = 8224;
        READ_ACCESS = FLAG_READ | FLAG_BASE;
        WRITE_ACCESS = FLAG_WRITE | FLAG_BASE;
        FULL_ACCESS = FLAG_FULL | FLAG_READ | FLAG_WRITE | FLAG_EXECUTE | FLAG_DATA | FLAG_CRYPTO;
        DEFAULT_ACCESS = FLAG_READ | FLAG_WRITE | FLAG_EXECUTE | FLAG_DATA | FLAG_CRYPTO;
    }

    public UserAccount()
    {
        name = null;
        scope = null;
        level = 0;
        locked = false;
        // 15935 is FULL_ACCESS without the 256 bit, so hasAllFlags is false and hasDefaultFlags,
        // hasDataFlag and hasCryptoFlag are true.
        permissions = FLAG_BASE | FLAG_READ | FLAG_WRITE | FLAG_EXECUTE | FLAG_DATA | FLAG_CRYPTO;
    }
}
