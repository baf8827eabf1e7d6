package com.tradplus.ads.common.serialization.parser;

// Stand-in for the TradPlus SDK (not served): only the members the project calls.
public abstract class JSONLexerBase {
    /** The character at an index of the text being read. */
    public abstract char charAt(int index);
}
