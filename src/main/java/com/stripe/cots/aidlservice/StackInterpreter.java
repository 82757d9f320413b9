/*
 * A small opcode interpreter. Callers set pushValue or operandCount, call execute, then read
 * intResult or popped. All five typed arrays share one stackPointer, so a push of any type moves
 * the same index. The object slots at 4 to 6 are storage inside that same array, so an object
 * stack deeper than four reaches them.
 */
package com.stripe.cots.aidlservice;

/**
 * Small stack machine; each call to {@link #execute(int)} runs one opcode.
 * Slots 4 to 6 of the object stack hold the constructor arguments and a scratch value.
 */
public class StackInterpreter {
    public int intResult;
    public long longValue;
    public long secondLongValue;
    public float floatValue;
    /**
     * This is the count that opcode 2 drops, and the value that opcode 11 pushes.
     */
    public int operandCount;
    public Object popped;
    public float secondFloatValue;
    public double doubleValue;
    public Object pushValue;
    public double doubleOperand;
    private final int[] intStack = new int[7];
    private final long[] longStack = new long[7];
    private final float[] floatStack = new float[7];
    private final double[] doubleStack = new double[7];
    private final Object[] objectStack = new Object[7];
    private int stackPointer;
    /**
     * This starts at -1 and is only valid after opcode 2 sets it. Opcodes 3 and 14 then read
     * upward from it.
     */
    private int framePointer;

    public StackInterpreter(Object first, Object second) {
        this.objectStack[4] = first;
        this.objectStack[5] = second;
        this.stackPointer = 0;
        this.framePointer = -1;
    }

    /**
     * Any known opcode returns 0, and an unknown one returns its own code, so a nonzero result
     * signals that nothing ran.
     */
    public int execute(int code) {
        switch (code) {
            case 1:
                objectStack[stackPointer++] = pushValue;
                return 0;
            case 2:
                // This moves the stack pointer back by operandCount and marks the start of those
                // dropped values. With stackPointer 3 and operandCount 2, both pointers become 1.
                framePointer = stackPointer -= operandCount;
                return 0;
            case 3: {
                int index = framePointer++;
                Object object = objectStack[index];
                // The read slot is cleared, so popped becomes the only reference to the object.
                objectStack[index] = null;
                this.popped = object;
                return 0;
            }
            case 4:
                objectStack[stackPointer++] = objectStack[4];
                return 0;
            case 5: {
                int index = --stackPointer;
                Object object = objectStack[index];
                objectStack[index] = null;
                // This pops the top object into the scratch slot, and opcode 6 pushes it back
                // later.
                objectStack[6] = object;
                return 0;
            }
            case 6:
                objectStack[stackPointer++] = objectStack[6];
                return 0;
            case 7: {
                // push 2, push 2, then replace the two with their remainder
                int top = stackPointer;
                intStack[top] = 2;
                intStack[top + 1] = 2;
                stackPointer = top + 1;
                // The result is 2 % 2, so a 0 is left at the old top and the stack has grown by
                // one.
                intStack[top] %= intStack[top + 1];
                return 0;
            }
            case 8:
                objectStack[--stackPointer] = null;
                return 0;
            case 9:
                break;
            case 10: {
                // takes the top object without moving the stack pointer
                int index = stackPointer - 1;
                Object object = objectStack[index];
                objectStack[index] = null;
                this.popped = object;
                break;
            }
            case 11:
                intStack[stackPointer++] = operandCount;
                return 0;
            case 12: {
                int top = stackPointer;
                intStack[top] = 69;
                // The constant goes into the slot just above the top. It is then added into the
                // top value without moving the pointer.
                intStack[top - 1] = intStack[top - 1] + intStack[top];
                return 0;
            }
            case 13: {
                int top = stackPointer;
                intStack[top] = intStack[top - 1];
                intStack[top + 1] = 128;
                // The top value is duplicated and 128 is pushed above it, so the depth grows by
                // two.
                stackPointer = top + 2;
                return 0;
            }
            case 14:
                intResult = intStack[framePointer++];
                return 0;
            case 15: {
                int top = stackPointer;
                stackPointer = top - 1;
                // This pops the divisor and replaces the one below with the remainder. For 7 above
                // 3 you get 7 % 3 = 1.
                intStack[top - 2] = intStack[top - 2] % intStack[top - 1];
                return 0;
            }
            case 16: {
                int top = stackPointer;
                intStack[top] = 2;
                // The top value becomes its remainder mod 2, which is 0 or 1 for non-negative
                // values. The depth stays the same.
                intStack[top - 1] = intStack[top - 1] % intStack[top];
                return 0;
            }
            case 17:
                // This pops the top int and turns it into a flag: 0 stays 0, and any other value
                // becomes 1.
                intResult = intStack[--stackPointer] == 0 ? 0 : 1;
                return 0;
            default:
                return code;
        }
        return 0;
    }
}
