// Stand-in for the obfuscator's opcode VM that runs AbstractCotsService's virtualized method bodies (one
// protocol under the names Interpreter, CommandReader and ByteCodeInterpreter in the pieces; not on any
// registry, and not content.Dashboard or StackInterpreter, whose opcodes differ). It would interpret hidden
// bytecode, so execute fails with a plain exception.
package com.stripe.cots.aidlservice;

import android.content.Intent;

public class Interpreter {
    public int intResult;
    public int intArgument;
    public Object objectResult;
    public Object objectArgument;

    public Interpreter() {
    }

    public Interpreter(Object service) {
    }

    public Interpreter(Object service, Intent intent) {
    }

    public Interpreter(Object service, Intent intent, int flags, int startId) {
    }

    public int execute(int opcode) {
        throw new UnsupportedOperationException("virtualized method bodies are not interpreted");
    }
}
