package com.tradplus.ads.common.serialization.parser;

// Stand-in for the TradPlus SDK (not served): only the members the project calls.
public class JSONScanner extends JSONLexerBase {
    private final String text;

    public JSONScanner(String text) {
        this.text = text;
    }

    @Override
    public char charAt(int index) {
        return index >= text.length() ? (char) 26 : text.charAt(index);
    }
}
