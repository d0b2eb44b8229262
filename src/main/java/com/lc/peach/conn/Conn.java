package com.lc.peach.conn;

/**
 * Constants shared by every request.
 */
public class Conn {

    /**
     * Version of the server interface the app speaks, the same "v2.0" as in the @HttpServer
     * address. The request bases send it as their "version" field and use it as the name of the
     * header that carries the installed app's version code.
     */
    public static final String VERSIN_CODE = "v2.0";
}
