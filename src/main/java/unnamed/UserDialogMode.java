package unnamed;

/**
 * What the SNMP user dialog edits: a new user with both passwords, or one of the two passwords of
 * an existing user.
 */
public enum UserDialogMode {
    add,
    authPwd,
    privPwd
}
