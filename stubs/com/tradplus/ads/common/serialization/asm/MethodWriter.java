package com.tradplus.ads.common.serialization.asm;

import java.util.ArrayList;
import java.util.List;

// Stand-in for the TradPlus SDK (not served): only the members the project calls.
public class MethodWriter {
    private final List<String> instructions = new ArrayList<>();

    /** Records a method-call instruction. */
    public void visitMethodInsn(int opcode, String owner, String name, String descriptor) {
        instructions.add(opcode + " " + owner + "." + name + descriptor);
    }
}
