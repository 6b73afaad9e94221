/*
 * Stand-in for the radio terminal (not the product): one object of the terminal's object
 * description, as the stand-in serves it in its object description file and answers it on the
 * wire.
 */
package terminal;

public final class ObjectInfo
{
    final int id;
    final String name;
    /** Type name of the object description (INTEGER, DISPLAYSTRING, ...). */
    final String typeName;
    /** Type code the client maps the type name to (see the client's SnmpTypes). */
    final int type;
    final int size;

    public ObjectInfo(int id, String name, String typeName, int type, int size)
    {
        this.id = id;
        this.name = name;
        this.typeName = typeName;
        this.type = type;
        this.size = size;
    }

    /**
     * Licence and feature objects, and the licence key that the client writes (KEY_DATA): the
     * stand-in holds no licence, so these always answer the empty value and refuse to be set.
     */
    public boolean isLicence()
    {
        return (name.indexOf("LICENSE") >= 0 && name.indexOf("UNLICENSED") < 0)
            || name.startsWith("FEATURE_") || name.equals("KEY_DATA");
    }

    public String toString()
    {
        return id + " " + name + " " + typeName + "(" + size + ")";
    }
}
