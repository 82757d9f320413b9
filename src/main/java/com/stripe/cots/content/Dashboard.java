/*
 * Interprets integer opcodes one at a time against five typed arrays that share a single
 * stackPointer, so one stack position can be written as an int by one opcode and read as a
 * reference or long by the next. Inputs enter through the constructor arguments and the public
 * value fields. Results leave through intOutput, or through the result fields that opcodes 13, 15,
 * 31 and 89 fill after opcode 12 has set readIndex. Many opcodes also park values in fixed
 * high-numbered slots of the same arrays and reload them later, so those slots act as locals that
 * persist across execute calls. The machine stays consistent only when opcodes are issued in an
 * order whose pushes and pops balance and whose operand types match what each opcode reads.
 */
package com.stripe.cots.content;

/**
 * Small stack machine: typed operand stacks share one stack pointer, and each opcode
 * passed to {@link #execute(int)} performs one step on them.
 */
public class Dashboard {
    /**
     * Input read by opcode 90, which pushes it onto the float view of the stack.
     */
    public float floatValue;
    /**
     * Condition and scalar output: opcodes 5, 19, 33, 49 and 212 write 0 or 1 here, while 13, 200
     * and 213 copy a raw int into it.
     */
    public int intOutput;
    /**
     * Besides stack entries, indexes 21, 23, 24, 29, 30 and 31 serve as fixed int locals that
     * opcodes such as 28, 45, 47, 100, 106 and 110 store into.
     */
    private final int[] intStack = new int[36];
    /**
     * Besides stack entries, indexes 8, 13, 20 and 28 serve as fixed long locals, written by
     * opcodes 133, 129, 4 and 86 and pushed back by 135, 132, 7 and 87.
     */
    private final long[] longStack = new long[36];
    /**
     * Used only by the float opcodes 88 to 91 and 97, which push, read back or compare floats at
     * the shared stackPointer.
     */
    private final float[] floatStack = new float[36];
    private final double[] doubleStack = new double[36];
    /**
     * Indexes 7 to 12 receive the constructor arguments, and 11, 16, 19, 22, 25, 26, 27, 32, 33,
     * 34 and 35 act as fixed reference locals. Stack entries and these fixed slots share the index
     * range 0 to 35, so a push at an index equal to a fixed slot replaces that slot's value; the
     * opcode order must keep the stack below any slot still needed.
     */
    private final Object[] refStack = new Object[36];
    /**
     * One index for all five arrays: a push through the int view and a later pop through the
     * reference view touch the same position. Popping an empty stack makes it negative, and the
     * next array access then throws ArrayIndexOutOfBoundsException, as does a push past index 35.
     */
    private int stackPointer = 0;
    /**
     * Starts at -1, so opcodes 13, 15, 31 or 89 issued before opcode 12 index the array at -1 and
     * throw ArrayIndexOutOfBoundsException.
     */
    private int readIndex = -1;
    /**
     * Input read by opcode 3, which pushes it onto the long view.
     */
    public long longValue;
    public double doubleValue;
    /**
     * Input pushed by opcode 9 and also placed at reference index 0 when opcode 221 resets the
     * stack.
     */
    public Object refValue;
    /**
     * Dual role: opcode 12 treats it as the number of entries to drop before reading them back,
     * and opcode 14 pushes it as an int.
     */
    public int intResult;
    public long longResult;
    public float floatResult;
    public double doubleResult;
    public Object refResult;

    /**
     * Stores the arguments in reference slots 7 upward. Each shorter overload fills fewer slots
     * and leaves the rest null. Slot 7 is what opcode 1 pushes, and slot 11, filled by the five-
     * and six-argument forms, is also overwritten by opcode 127 and pushed by opcode 128.
     */
    public Dashboard(Object one, Object two, Object three, Object four, Object five, Object six) {
        this.refStack[7] = one;
        this.refStack[8] = two;
        this.refStack[9] = three;
        this.refStack[10] = four;
        this.refStack[11] = five;
        this.refStack[12] = six;
    }

    public Dashboard(Object one, Object two, Object three, Object four, Object five) {
        this.refStack[7] = one;
        this.refStack[8] = two;
        this.refStack[9] = three;
        this.refStack[10] = four;
        this.refStack[11] = five;
    }

    public Dashboard(Object one, Object two, Object three, Object four) {
        this.refStack[7] = one;
        this.refStack[8] = two;
        this.refStack[9] = three;
        this.refStack[10] = four;
    }

    public Dashboard(Object one, Object two, Object three) {
        this.refStack[7] = one;
        this.refStack[8] = two;
        this.refStack[9] = three;
    }

    public Dashboard(Object one, Object two) {
        this.refStack[7] = one;
        this.refStack[8] = two;
    }

    /**
     * Sets only slot 7, so slots 8 to 12 remain null unless later opcodes write them.
     */
    public Dashboard(Object one) {
        this.refStack[7] = one;
    }

    /** Runs one opcode; returns 0 when it was handled, otherwise the opcode itself. */
    public int execute(int opcode) {
        // Each case adjusts stackPointer and the typed arrays directly without bounds or type
        // checks. Binary operations take the deeper entry as the left operand and the top entry as
        // the right one. Casts to Object[] or int[] throw ClassCastException on a mismatch, and
        // integer division or remainder by zero throws ArithmeticException.
        switch (opcode) {
            // Pushes the first constructor argument from slot 7.
            case 1:
                this.refStack[this.stackPointer++] = this.refStack[7];
                return 0;
            // Pops the top reference into slot 22 and nulls the vacated position, so the array no
            // longer holds the value at that index; opcode 27 later pushes slot 22 back.
            case 2: {
                this.stackPointer--;
                Object value = this.refStack[this.stackPointer];
                this.refStack[this.stackPointer] = null;
                this.refStack[22] = value;
                return 0;
            }
            // Pushes longValue; for example, with stackPointer 3 the value lands at longStack[3]
            // and stackPointer becomes 4.
            case 3:
                this.longStack[this.stackPointer++] = this.longValue;
                return 0;
            // Copies the top long into slot 20 while leaving the stack unchanged: the pop and push
            // of the same value cancel out. Opcode 7 pushes slot 20 again later.
            case 4: {
                this.stackPointer--;
                long value = this.longStack[this.stackPointer];
                this.longStack[20] = value;
                this.stackPointer++;
                this.longStack[this.stackPointer - 1] = value;
                return 0;
            }
            // Pops an int and sets intOutput to 1 for any nonzero value and 0 for zero.
            case 5:
                this.stackPointer--;
                this.intOutput = this.intStack[this.stackPointer] != 0 ? 1 : 0;
                return 0;
            // Compares two longs, deeper against top, and writes -1, 0 or 1 into the int view of
            // the deeper position, removing one entry. For example, 3 below 7 gives -1 and 7 below
            // 3 gives 1.
            case 6: {
                int top = this.stackPointer;
                this.stackPointer = top - 1;
                long left = this.longStack[top - 2];
                long right = this.longStack[top - 1];
                this.intStack[top - 2] = left < right ? -1 : left == right ? 0 : 1;
                return 0;
            }
            // Pushes the long parked in slot 20 by opcode 4.
            case 7:
                this.longStack[this.stackPointer++] = this.longStack[20];
                return 0;
            // Adds the top two longs into the deeper position and drops one entry; overflow wraps
            // in two's complement.
            case 8: {
                int top = this.stackPointer;
                this.stackPointer = top - 1;
                this.longStack[top - 2] = this.longStack[top - 2] + this.longStack[top - 1];
                return 0;
            }
            // Pushes refValue as a reference.
            case 9:
                this.refStack[this.stackPointer++] = this.refValue;
                return 0;
            case 10:
                this.intStack[this.stackPointer++] = 22;
                return 0;
            case 11:
                this.intStack[this.stackPointer++] = 0;
                return 0;
            // Drops intResult entries and points readIndex at the lowest dropped one, so opcodes
            // 13, 15, 31 and 89 can read them bottom to top. For example, stackPointer 5 and
            // intResult 3 give stackPointer 2 and readIndex 2, and three reads then visit
            // positions 2, 3 and 4. A zero intResult drops nothing and sets readIndex to the
            // current top.
            case 12:
                this.stackPointer -= this.intResult;
                this.readIndex = this.stackPointer;
                return 0;
            // Reads the int at readIndex and advances readIndex; stackPointer is not touched, so
            // reads can proceed while later pushes reuse those positions.
            case 13:
                this.intOutput = this.intStack[this.readIndex++];
                return 0;
            // Pushes intResult as an int.
            case 14:
                this.intStack[this.stackPointer++] = this.intResult;
                return 0;
            // Moves the reference at readIndex into refResult and clears that position, then
            // advances readIndex.
            case 15: {
                int index = this.readIndex++;
                Object value = this.refStack[index];
                this.refStack[index] = null;
                this.refResult = value;
                return 0;
            }
            // Adds the top two ints into the deeper position and drops one entry; overflow wraps.
            case 16: {
                int top = this.stackPointer;
                this.stackPointer = top - 1;
                this.intStack[top - 2] = this.intStack[top - 2] + this.intStack[top - 1];
                return 0;
            }
            case 17:
                this.intStack[this.stackPointer++] = 1;
                return 0;
            // Pushes two entries, a null reference and then the int 0 at the next position, so the
            // stack ends with a reference below an int.
            case 18:
                this.refStack[this.stackPointer++] = null;
                this.intStack[this.stackPointer++] = 0;
                return 0;
            // Pops an int and sets intOutput to 0 when it is negative and 1 when it is zero or
            // positive; for example, -4 gives 0 and 0 gives 1.
            case 19:
                this.stackPointer--;
                this.intOutput = this.intStack[this.stackPointer] < 0 ? 0 : 1;
                return 0;
            // Pops the top reference into slot 19, the slot read by opcodes 21, 42, 50, 55, 57,
            // 60, 62, 83 and 175.
            case 20: {
                this.stackPointer--;
                Object value = this.refStack[this.stackPointer];
                this.refStack[this.stackPointer] = null;
                this.refStack[19] = value;
                return 0;
            }
            case 21:
                this.refStack[this.stackPointer++] = this.refStack[19];
                return 0;
            // Pushes 16 and then 0 as two int entries.
            case 22:
                this.intStack[this.stackPointer++] = 16;
                this.intStack[this.stackPointer++] = 0;
                return 0;
            // The pushed 16 is consumed at once, so the net effect is an arithmetic right shift of
            // the top int by 16 that keeps its sign. For example, -65536 becomes -1 and 131072
            // becomes 2.
            case 23:
                this.intStack[this.stackPointer++] = 16;
                this.stackPointer--;
                this.intStack[this.stackPointer - 1] = this.intStack[this.stackPointer - 1] >> this.intStack[this.stackPointer];
                return 0;
            // Duplicates the top reference into the next position.
            case 24: {
                int top = this.stackPointer;
                this.stackPointer = top + 1;
                this.refStack[top] = this.refStack[top - 1];
                return 0;
            }
            // Stores into an Object array using three entries: the array reference deepest, an int
            // index above it, and the value reference on top; all three are removed. For example,
            // with stackPointer 6 the array is at 3, the index at int 4 and the value at reference
            // 5, and stackPointer ends at 3. A wrong element type throws ArrayStoreException, and
            // a bad index throws ArrayIndexOutOfBoundsException.
            case 25: {
                int top = this.stackPointer;
                this.stackPointer = top - 3;
                Object array = this.refStack[top - 3];
                this.refStack[top - 3] = null;
                Object[] target = (Object[]) array;
                int index = this.intStack[top - 2];
                Object value = this.refStack[top - 1];
                this.refStack[top - 1] = null;
                target[index] = value;
                return 0;
            }
            // Pushes a null reference and then the int 1 at the next position.
            case 26:
                this.refStack[this.stackPointer++] = null;
                this.intStack[this.stackPointer++] = 1;
                return 0;
            // Pushes slot 22 as the value and stores it into the Object array below the int index,
            // removing the array and index. For example, with stackPointer 5 the array at 3 and
            // the index at int 4 are consumed along with the temporary value at 5, and
            // stackPointer ends at 3.
            case 27: {
                int top = this.stackPointer;
                this.stackPointer = top + 1;
                this.refStack[top] = this.refStack[22];
                this.stackPointer = top - 2;
                Object array = this.refStack[top - 2];
                this.refStack[top - 2] = null;
                Object[] target = (Object[]) array;
                int index = this.intStack[top - 1];
                Object value = this.refStack[top];
                this.refStack[top] = null;
                target[index] = value;
                return 0;
            }
            // Copies the top int into slot 21 without changing the stack, because it pops and
            // pushes the same value.
            case 28: {
                this.stackPointer--;
                int value = this.intStack[this.stackPointer];
                this.intStack[21] = value;
                this.stackPointer++;
                this.intStack[this.stackPointer - 1] = value;
                return 0;
            }
            // Pushes the constant 23 as an int.
            case 29:
                this.intStack[this.stackPointer++] = 23;
                return 0;
            // Pushes the constant 48 as an int.
            case 30:
                this.intStack[this.stackPointer++] = 48;
                return 0;
            // Moves the long at readIndex into longResult and advances readIndex, following opcode
            // 12.
            case 31:
                this.longResult = this.longStack[this.readIndex++];
                return 0;
            // Advances stackPointer by two and leaves null at both new reference positions,
            // because the second position copies the first after the first has been nulled.
            case 32: {
                int top = this.stackPointer;
                this.stackPointer = top + 2;
                this.refStack[top] = null;
                this.refStack[top + 1] = this.refStack[top];
                return 0;
            }
            // Pops a reference and sets intOutput to 1 when it is non-null and 0 when it is null;
            // the vacated position is cleared.
            case 33: {
                this.stackPointer--;
                Object value = this.refStack[this.stackPointer];
                this.refStack[this.stackPointer] = null;
                this.intOutput = value == null ? 0 : 1;
                return 0;
            }
            // Swaps the top two references. Both are read into locals before either position is
            // rewritten, so no value is lost and stackPointer stays the same.
            case 34: {
                Object upper = this.refStack[this.stackPointer - 1];
                this.refStack[this.stackPointer - 1] = null;
                Object lower = this.refStack[this.stackPointer - 2];
                this.refStack[this.stackPointer - 2] = null;
                this.refStack[this.stackPointer - 1] = lower;
                this.refStack[this.stackPointer - 2] = upper;
                return 0;
            }
            // Copies the top reference into refResult and nulls its position, but stackPointer is
            // unchanged, so the entry still counts as occupied and now holds null.
            case 35: {
                Object value = this.refStack[this.stackPointer - 1];
                this.refStack[this.stackPointer - 1] = null;
                this.refResult = value;
                return 0;
            }
            // Pops one reference and clears its position.
            case 36:
                this.stackPointer--;
                this.refStack[this.stackPointer] = null;
                return 0;
            // Pushes a null reference.
            case 37:
                this.refStack[this.stackPointer++] = null;
                return 0;
            // Pops the top reference into slot 35, which opcodes 40, 41 and 103 push back.
            case 38: {
                this.stackPointer--;
                Object value = this.refStack[this.stackPointer];
                this.refStack[this.stackPointer] = null;
                this.refStack[35] = value;
                return 0;
            }
            // Pops two references and clears both positions.
            case 39:
                this.stackPointer--;
                this.refStack[this.stackPointer] = null;
                this.stackPointer--;
                this.refStack[this.stackPointer] = null;
                return 0;
            // Replaces the top reference with slot 35, keeping the stack size.
            case 40:
                this.stackPointer--;
                this.refStack[this.stackPointer] = null;
                this.stackPointer++;
                this.refStack[this.stackPointer - 1] = this.refStack[35];
                return 0;
            // Pushes slot 35.
            case 41:
                this.refStack[this.stackPointer++] = this.refStack[35];
                return 0;
            // The push and the immediate pop cancel out, so the net effect copies slot 19 into
            // slot 33 and leaves the stack as it was.
            case 42: {
                this.refStack[this.stackPointer++] = this.refStack[19];
                this.stackPointer--;
                Object value = this.refStack[this.stackPointer];
                this.refStack[this.stackPointer] = null;
                this.refStack[33] = value;
                return 0;
            }
            // Pushes slot 33 and then the int 1, giving the reference-then-index layout that array
            // loads such as 44 and 52 pop.
            case 43:
                this.refStack[this.stackPointer++] = this.refStack[33];
                this.intStack[this.stackPointer++] = 1;
                return 0;
            // Loads from an Object array: the array reference sits below an int index, and the
            // element replaces the array reference while the index is dropped. For example,
            // stackPointer 4 with the array at 2 and the index at int 3 leaves the element at
            // reference 2 and stackPointer at 3.
            case 44: {
                int top = this.stackPointer;
                this.stackPointer = top - 1;
                Object array = this.refStack[top - 2];
                this.refStack[top - 2] = null;
                this.refStack[top - 2] = ((Object[]) array)[this.intStack[top - 1]];
                return 0;
            }
            // Loads an int from an int array like opcode 52, then pops the loaded value into slot
            // 24, so both the array and the index leave the stack. For example, stackPointer 6
            // drops to 4, and slot 24 holds the element.
            case 45: {
                int top = this.stackPointer;
                this.stackPointer = top - 1;
                Object array = this.refStack[top - 2];
                this.refStack[top - 2] = null;
                this.intStack[top - 2] = ((int[]) array)[this.intStack[top - 1]];
                this.stackPointer = top - 2;
                this.intStack[24] = this.intStack[top - 2];
                return 0;
            }
            // Copies the top reference into slot 33 without popping it, then pushes the int index
            // 0 above it.
            case 46: {
                this.stackPointer--;
                Object value = this.refStack[this.stackPointer];
                this.refStack[this.stackPointer] = null;
                this.refStack[33] = value;
                this.stackPointer++;
                this.refStack[this.stackPointer - 1] = value;
                this.intStack[this.stackPointer++] = 0;
                return 0;
            }
            // Same int-array load and pop as opcode 45, but the element goes to slot 23, the slot
            // opcodes 48, 70, 74, 75 and 79 read.
            case 47: {
                int top = this.stackPointer;
                this.stackPointer = top - 1;
                Object array = this.refStack[top - 2];
                this.refStack[top - 2] = null;
                this.intStack[top - 2] = ((int[]) array)[this.intStack[top - 1]];
                this.stackPointer = top - 2;
                this.intStack[23] = this.intStack[top - 2];
                return 0;
            }
            // Pushes slot 23 and then slot 24; opcode 70 pushes them in the reverse order.
            case 48:
                this.intStack[this.stackPointer++] = this.intStack[23];
                this.intStack[this.stackPointer++] = this.intStack[24];
                return 0;
            // Pops two ints and sets intOutput to 1 only when they are equal.
            case 49:
                this.stackPointer--;
                this.stackPointer--;
                this.intOutput = this.intStack[this.stackPointer] == this.intStack[this.stackPointer + 1] ? 1 : 0;
                return 0;
            // Pushes slot 19 twice and pops one copy into slot 33, so the net effect leaves one
            // copy on the stack and sets slot 33 to slot 19.
            case 50: {
                this.refStack[this.stackPointer++] = this.refStack[19];
                this.refStack[this.stackPointer++] = this.refStack[19];
                this.stackPointer--;
                Object value = this.refStack[this.stackPointer];
                this.refStack[this.stackPointer] = null;
                this.refStack[33] = value;
                return 0;
            }
            // Pushes slot 33 and then the int index 9.
            case 51:
                this.refStack[this.stackPointer++] = this.refStack[33];
                this.intStack[this.stackPointer++] = 9;
                return 0;
            // Loads from an int array like opcode 45, but keeps the element on the stack in the
            // int view at the array's position, with one entry removed.
            case 52: {
                int top = this.stackPointer;
                this.stackPointer = top - 1;
                Object array = this.refStack[top - 2];
                this.refStack[top - 2] = null;
                this.intStack[top - 2] = ((int[]) array)[this.intStack[top - 1]];
                return 0;
            }
            // Pops the top reference into slot 33.
            case 53: {
                this.stackPointer--;
                Object value = this.refStack[this.stackPointer];
                this.refStack[this.stackPointer] = null;
                this.refStack[33] = value;
                return 0;
            }
            // Pushes element 9 of the Object array held in slot 33: the array and the index are
            // pushed temporarily, and only the element remains, a net push of one.
            case 54: {
                int top = this.stackPointer;
                this.stackPointer = top + 1;
                this.refStack[top] = this.refStack[33];
                this.stackPointer = top + 2;
                this.intStack[top + 1] = 9;
                this.stackPointer = top + 1;
                Object array = this.refStack[top];
                this.refStack[top] = null;
                this.refStack[top] = ((Object[]) array)[this.intStack[top + 1]];
                return 0;
            }
            // Copies the top reference into slot 25 while keeping it, then pushes slot 19 on top.
            case 55: {
                this.stackPointer--;
                Object value = this.refStack[this.stackPointer];
                this.refStack[this.stackPointer] = null;
                this.refStack[25] = value;
                this.stackPointer++;
                this.refStack[this.stackPointer - 1] = value;
                this.refStack[this.stackPointer++] = this.refStack[19];
                return 0;
            }
            // Copies the top reference into slot 33 while keeping it, then pushes the int index 2.
            case 56: {
                this.stackPointer--;
                Object value = this.refStack[this.stackPointer];
                this.refStack[this.stackPointer] = null;
                this.refStack[33] = value;
                this.stackPointer++;
                this.refStack[this.stackPointer - 1] = value;
                this.intStack[this.stackPointer++] = 2;
                return 0;
            }
            // Pushes slot 25 and slot 19, then pops slot 19 into slot 33. The net effect pushes
            // slot 25 and sets slot 33 to slot 19.
            case 57: {
                this.refStack[this.stackPointer++] = this.refStack[25];
                this.refStack[this.stackPointer++] = this.refStack[19];
                this.stackPointer--;
                Object value = this.refStack[this.stackPointer];
                this.refStack[this.stackPointer] = null;
                this.refStack[33] = value;
                return 0;
            }
            // Pushes slot 33 and then the int index 3.
            case 58:
                this.refStack[this.stackPointer++] = this.refStack[33];
                this.intStack[this.stackPointer++] = 3;
                return 0;
            // Pushes slot 25.
            case 59:
                this.refStack[this.stackPointer++] = this.refStack[25];
                return 0;
            // Pushes slot 19 and also records it in slot 33, a net push of one.
            case 60: {
                this.refStack[this.stackPointer++] = this.refStack[19];
                this.stackPointer--;
                Object value = this.refStack[this.stackPointer];
                this.refStack[this.stackPointer] = null;
                this.refStack[33] = value;
                this.stackPointer++;
                this.refStack[this.stackPointer - 1] = value;
                return 0;
            }
            // Pushes the constant 4 as an int.
            case 61:
                this.intStack[this.stackPointer++] = 4;
                return 0;
            // Replaces the top reference with slot 25, then pushes slot 19, a net push of one.
            case 62:
                this.stackPointer--;
                this.refStack[this.stackPointer] = null;
                this.stackPointer++;
                this.refStack[this.stackPointer - 1] = this.refStack[25];
                this.refStack[this.stackPointer++] = this.refStack[19];
                return 0;
            // Copies the top reference into slot 33 without changing the stack.
            case 63: {
                this.stackPointer--;
                Object value = this.refStack[this.stackPointer];
                this.refStack[this.stackPointer] = null;
                this.refStack[33] = value;
                this.stackPointer++;
                this.refStack[this.stackPointer - 1] = value;
                return 0;
            }
            // The pushed 5 is consumed at once, so the top reference, an Object array, is replaced
            // in place by its element at index 5.
            case 64: {
                this.intStack[this.stackPointer++] = 5;
                this.stackPointer--;
                Object array = this.refStack[this.stackPointer - 1];
                this.refStack[this.stackPointer - 1] = null;
                this.refStack[this.stackPointer - 1] = ((Object[]) array)[this.intStack[this.stackPointer]];
                return 0;
            }
            // Replaces the top reference with slot 25, keeping the stack size.
            case 65:
                this.stackPointer--;
                this.refStack[this.stackPointer] = null;
                this.stackPointer++;
                this.refStack[this.stackPointer - 1] = this.refStack[25];
                return 0;
            // Copies the top reference into slot 33 while keeping it, then pushes the int index 6.
            case 66: {
                this.stackPointer--;
                Object value = this.refStack[this.stackPointer];
                this.refStack[this.stackPointer] = null;
                this.refStack[33] = value;
                this.stackPointer++;
                this.refStack[this.stackPointer - 1] = value;
                this.intStack[this.stackPointer++] = 6;
                return 0;
            }
            // Pushes the constant 7 as an int.
            case 67:
                this.intStack[this.stackPointer++] = 7;
                return 0;
            // Pushes slot 33 and then the int index 8.
            case 68:
                this.refStack[this.stackPointer++] = this.refStack[33];
                this.intStack[this.stackPointer++] = 8;
                return 0;
            // Widens the top int into the long view of the same position with sign extension, then
            // shifts it left by 32, so the int becomes the high half. For example, 5 becomes
            // 21474836480 and -1 becomes -4294967296. The temporary 32 sits above the top and does
            // not change the stack size.
            case 69: {
                int top = this.stackPointer;
                this.longStack[top - 1] = this.intStack[top - 1];
                this.intStack[this.stackPointer++] = 32;
                this.stackPointer--;
                this.longStack[top - 1] = this.longStack[top - 1] << this.intStack[top];
                return 0;
            }
            // Pushes slot 24 and then slot 23; opcode 48 uses the reverse order.
            case 70:
                this.intStack[this.stackPointer++] = this.intStack[24];
                this.intStack[this.stackPointer++] = this.intStack[23];
                return 0;
            // XORs the top two ints into the deeper position and drops one entry.
            case 71: {
                int top = this.stackPointer;
                this.stackPointer = top - 1;
                this.intStack[top - 2] = this.intStack[top - 2] ^ this.intStack[top - 1];
                return 0;
            }
            // Widens the top int into the long view of the same position with sign extension,
            // without changing the stack size; for example, -1 becomes -1L, and its high 32 bits
            // are then all set.
            case 72: {
                int top = this.stackPointer;
                this.longStack[top - 1] = this.intStack[top - 1];
                return 0;
            }
            // XORs the top two longs into the deeper position and drops one entry. For example,
            // after opcode 69 turns 1 into 4294967296 and opcode 72 widens 2, this gives
            // 4294967298.
            case 73: {
                int top = this.stackPointer;
                this.stackPointer = top - 1;
                long left = this.longStack[top - 2];
                this.longStack[top - 2] = this.longStack[top - 1] ^ left;
                return 0;
            }
            // Pushes a null reference, then pushes slot 23 as an int length and places a new int
            // array of that length in the reference view of that same top position. The result is
            // the null reference one position below and the array on top. A negative slot 23
            // throws NegativeArraySizeException.
            case 74:
                this.refStack[this.stackPointer++] = null;
                this.intStack[this.stackPointer++] = this.intStack[23];
                this.refStack[this.stackPointer - 1] = new int[this.intStack[this.stackPointer - 1]];
                return 0;
            // Copies the top reference into slot 26 while keeping it, then pushes slot 23 as an
            // int.
            case 75: {
                this.stackPointer--;
                Object value = this.refStack[this.stackPointer];
                this.refStack[this.stackPointer] = null;
                this.refStack[26] = value;
                this.stackPointer++;
                this.refStack[this.stackPointer - 1] = value;
                this.intStack[this.stackPointer++] = this.intStack[23];
                return 0;
            }
            // Subtracts the top int from the one below and drops one entry; for example, 10 below
            // 3 gives 7.
            case 76: {
                int top = this.stackPointer;
                this.stackPointer = top - 1;
                this.intStack[top - 2] = this.intStack[top - 2] - this.intStack[top - 1];
                return 0;
            }
            // Stores into an int array: the array reference deepest, then the int index, then the
            // int value, and all three are removed.
            case 77: {
                this.stackPointer--;
                this.stackPointer--;
                this.stackPointer--;
                Object array = this.refStack[this.stackPointer];
                this.refStack[this.stackPointer] = null;
                ((int[]) array)[this.intStack[this.stackPointer + 1]] = this.intStack[this.stackPointer + 2];
                return 0;
            }
            // Pushes slot 26.
            case 78:
                this.refStack[this.stackPointer++] = this.refStack[26];
                return 0;
            // Pushes slot 23 twice and then 1; followed by opcode 80, this computes slot 23 times
            // slot 23 minus 1.
            case 79:
                this.intStack[this.stackPointer++] = this.intStack[23];
                this.intStack[this.stackPointer++] = this.intStack[23];
                this.intStack[this.stackPointer++] = 1;
                return 0;
            // With a, b and c from deepest to top, leaves a * (b - c) and removes two entries.
            // After opcode 79 pushes n, n and 1 this yields n * (n - 1); for example, n = 5 gives
            // 20.
            case 80: {
                int top = this.stackPointer;
                this.stackPointer = top - 1;
                this.intStack[top - 2] = this.intStack[top - 2] - this.intStack[top - 1];
                this.stackPointer = top - 2;
                this.intStack[top - 3] = this.intStack[top - 3] * this.intStack[top - 2];
                return 0;
            }
            // Pushes the constant 2 as an int.
            case 81:
                this.intStack[this.stackPointer++] = 2;
                return 0;
            // Replaces the top two ints with their remainder, which takes the sign of the
            // dividend, then pushes 1, keeping the stack size. For example, -7 below 2 gives -1
            // and then 1.
            case 82: {
                int top = this.stackPointer;
                this.stackPointer = top - 1;
                this.intStack[top - 2] = this.intStack[top - 2] % this.intStack[top - 1];
                this.stackPointer = top;
                this.intStack[top - 1] = 1;
                return 0;
            }
            // Pushes slot 19 twice.
            case 83:
                this.refStack[this.stackPointer++] = this.refStack[19];
                this.refStack[this.stackPointer++] = this.refStack[19];
                return 0;
            // Pushes the constant 9 as an int.
            case 84:
                this.intStack[this.stackPointer++] = 9;
                return 0;
            // Loads an int from an int array as opcode 52 does, then pushes 0, so the array and
            // index become the element and 0.
            case 85: {
                int top = this.stackPointer;
                this.stackPointer = top - 1;
                Object array = this.refStack[top - 2];
                this.refStack[top - 2] = null;
                this.intStack[top - 2] = ((int[]) array)[this.intStack[top - 1]];
                this.stackPointer = top;
                this.intStack[top - 1] = 0;
                return 0;
            }
            // Copies the top long into slot 28 without changing the stack; opcode 87 pushes it
            // back.
            case 86: {
                this.stackPointer--;
                long value = this.longStack[this.stackPointer];
                this.longStack[28] = value;
                this.stackPointer++;
                this.longStack[this.stackPointer - 1] = value;
                return 0;
            }
            // Pushes the long parked in slot 28.
            case 87:
                this.longStack[this.stackPointer++] = this.longStack[28];
                return 0;
            // Pushes 0.0f as a float.
            case 88:
                this.floatStack[this.stackPointer++] = 0.0f;
                return 0;
            // Moves the float at readIndex into floatResult and advances readIndex, following
            // opcode 12.
            case 89:
                this.floatResult = this.floatStack[this.readIndex++];
                return 0;
            // Pushes floatValue as a float.
            case 90:
                this.floatStack[this.stackPointer++] = this.floatValue;
                return 0;
            // Compares the top float against 0.0f and writes 1, 0 or -1 into the int view of the
            // same position, keeping the stack size. NaN fails both tests and gives -1; for
            // example, 2.5f gives 1 and -0.0f gives 0.
            case 91: {
                this.floatStack[this.stackPointer++] = 0.0f;
                this.stackPointer--;
                int top = this.stackPointer;
                float left = this.floatStack[top - 1];
                float right = this.floatStack[top];
                this.intStack[top - 1] = left > right ? 1 : left == right ? 0 : -1;
                return 0;
            }
            // Pushes the constant 16 as an int.
            case 92:
                this.intStack[this.stackPointer++] = 16;
                return 0;
            // Arithmetic right shift of the deeper int by the top int, dropping one entry; Java
            // uses only the low five bits of the count, so 33 shifts by 1.
            case 93: {
                int top = this.stackPointer;
                this.stackPointer = top - 1;
                this.intStack[top - 2] = this.intStack[top - 2] >> this.intStack[top - 1];
                return 0;
            }
            // Copies the top reference into slot 27 without changing the stack.
            case 94: {
                this.stackPointer--;
                Object value = this.refStack[this.stackPointer];
                this.refStack[this.stackPointer] = null;
                this.refStack[27] = value;
                this.stackPointer++;
                this.refStack[this.stackPointer - 1] = value;
                return 0;
            }
            // Pops the top reference into slot 27.
            case 95: {
                this.stackPointer--;
                Object value = this.refStack[this.stackPointer];
                this.refStack[this.stackPointer] = null;
                this.refStack[27] = value;
                return 0;
            }
            // Pushes the constant 15 as an int.
            case 96:
                this.intStack[this.stackPointer++] = 15;
                return 0;
            // With an int a below floats x and y, compares x with y as 1, 0 or -1 (NaN gives -1)
            // and adds the result to a, removing two entries. For example, a = 4, x = 1.0f and y =
            // 2.0f leave 3.
            case 97: {
                int top = this.stackPointer;
                this.stackPointer = top - 1;
                float left = this.floatStack[top - 2];
                float right = this.floatStack[top - 1];
                this.intStack[top - 2] = left > right ? 1 : left == right ? 0 : -1;
                this.stackPointer = top - 2;
                this.intStack[top - 3] = this.intStack[top - 3] + this.intStack[top - 2];
                return 0;
            }
            // Pushes two int zeros.
            case 98:
                this.intStack[this.stackPointer++] = 0;
                this.intStack[this.stackPointer++] = 0;
                return 0;
            // Duplicates the top reference and pushes the int 0 above the copy.
            case 99: {
                int top = this.stackPointer;
                this.stackPointer = top + 1;
                this.refStack[top] = this.refStack[top - 1];
                this.intStack[this.stackPointer++] = 0;
                return 0;
            }
            // Copies the top int into slot 29 without changing the stack.
            case 100: {
                this.stackPointer--;
                int value = this.intStack[this.stackPointer];
                this.intStack[29] = value;
                this.stackPointer++;
                this.intStack[this.stackPointer - 1] = value;
                return 0;
            }
            // Pushes slot 27.
            case 101:
                this.refStack[this.stackPointer++] = this.refStack[27];
                return 0;
            // Adds the top int shifted right by 22 to the int below, removing one entry; for
            // example, 1 below 8388608 gives 1 + 2 = 3.
            case 102: {
                this.intStack[this.stackPointer++] = 22;
                this.stackPointer--;
                int top = this.stackPointer;
                this.intStack[top - 1] = this.intStack[top - 1] >> this.intStack[top];
                this.stackPointer = top - 1;
                this.intStack[top - 2] = this.intStack[top - 2] + this.intStack[top - 1];
                return 0;
            }
            // Pops two references and then pushes slot 35, a net removal of one entry.
            case 103:
                this.stackPointer--;
                this.refStack[this.stackPointer] = null;
                this.stackPointer--;
                this.refStack[this.stackPointer] = null;
                this.stackPointer++;
                this.refStack[this.stackPointer - 1] = this.refStack[35];
                return 0;
            // The push and pop cancel out, so the net effect copies slot 27 into slot 34 with the
            // stack unchanged.
            case 104: {
                this.refStack[this.stackPointer++] = this.refStack[27];
                this.stackPointer--;
                Object value = this.refStack[this.stackPointer];
                this.refStack[this.stackPointer] = null;
                this.refStack[34] = value;
                return 0;
            }
            // Pushes slot 34 and then the int index 1.
            case 105:
                this.refStack[this.stackPointer++] = this.refStack[34];
                this.intStack[this.stackPointer++] = 1;
                return 0;
            // Pops the top int into slot 31, which opcodes 111 and 119 read.
            case 106:
                this.stackPointer--;
                this.intStack[31] = this.intStack[this.stackPointer];
                return 0;
            // Pops the top reference into slot 34.
            case 107: {
                this.stackPointer--;
                Object value = this.refStack[this.stackPointer];
                this.refStack[this.stackPointer] = null;
                this.refStack[34] = value;
                return 0;
            }
            // Pushes slot 34.
            case 108:
                this.refStack[this.stackPointer++] = this.refStack[34];
                return 0;
            // Replaces the top reference, an Object array, with its element at index 0.
            case 109: {
                this.intStack[this.stackPointer++] = 0;
                this.stackPointer--;
                Object array = this.refStack[this.stackPointer - 1];
                this.refStack[this.stackPointer - 1] = null;
                this.refStack[this.stackPointer - 1] = ((Object[]) array)[this.intStack[this.stackPointer]];
                return 0;
            }
            // Loads an int from an int array like opcode 52 and keeps it on the stack, while also
            // copying it into slot 30.
            case 110: {
                int top = this.stackPointer;
                this.stackPointer = top - 1;
                Object array = this.refStack[top - 2];
                this.refStack[top - 2] = null;
                this.intStack[top - 2] = ((int[]) array)[this.intStack[top - 1]];
                this.intStack[30] = this.intStack[top - 2];
                return 0;
            }
            // Pushes slot 31 as an int.
            case 111:
                this.intStack[this.stackPointer++] = this.intStack[31];
                return 0;
            // Pushes the constant 3 as an int.
            case 112:
                this.intStack[this.stackPointer++] = 3;
                return 0;
            // Pushes slot 34 and then the int index 3.
            case 113:
                this.refStack[this.stackPointer++] = this.refStack[34];
                this.intStack[this.stackPointer++] = 3;
                return 0;
            // Replaces the top reference, an int array, with its element at index 0, then pushes 0
            // above it, a net push of one.
            case 114: {
                this.intStack[this.stackPointer++] = 0;
                this.stackPointer--;
                Object array = this.refStack[this.stackPointer - 1];
                this.refStack[this.stackPointer - 1] = null;
                this.intStack[this.stackPointer - 1] = ((int[]) array)[this.intStack[this.stackPointer]];
                this.intStack[this.stackPointer++] = 0;
                return 0;
            }
            // Copies the top reference into slot 32 while keeping it, then pushes slot 27.
            case 115: {
                this.stackPointer--;
                Object value = this.refStack[this.stackPointer];
                this.refStack[this.stackPointer] = null;
                this.refStack[32] = value;
                this.stackPointer++;
                this.refStack[this.stackPointer - 1] = value;
                this.refStack[this.stackPointer++] = this.refStack[27];
                return 0;
            }
            // Pushes slot 34 and then the int index 2.
            case 116:
                this.refStack[this.stackPointer++] = this.refStack[34];
                this.intStack[this.stackPointer++] = 2;
                return 0;
            // Pushes the constant 32 as an int.
            case 117:
                this.intStack[this.stackPointer++] = 32;
                return 0;
            // Shifts the long below left by the top int and drops one entry; Java uses only the
            // low six bits of a long shift count, so 1L shifted by 32 gives 4294967296.
            case 118: {
                int top = this.stackPointer;
                this.stackPointer = top - 1;
                this.longStack[top - 2] = this.longStack[top - 2] << this.intStack[top - 1];
                return 0;
            }
            // Pushes slot 30 XOR slot 31 as one entry; for example, 3 and 6 give 5.
            case 119: {
                int top = this.stackPointer;
                this.stackPointer = top + 2;
                this.intStack[top] = this.intStack[31];
                this.intStack[top + 1] = this.intStack[30];
                this.stackPointer = top + 1;
                this.intStack[top] = this.intStack[top + 1] ^ this.intStack[top];
                return 0;
            }
            // Replaces the top reference, an Object array, with its element at index 3.
            case 120: {
                this.intStack[this.stackPointer++] = 3;
                this.stackPointer--;
                Object array = this.refStack[this.stackPointer - 1];
                this.refStack[this.stackPointer - 1] = null;
                this.refStack[this.stackPointer - 1] = ((Object[]) array)[this.intStack[this.stackPointer]];
                return 0;
            }
            // Replaces the top reference, an int array, with its element at index 0 in the int
            // view.
            case 121: {
                this.intStack[this.stackPointer++] = 0;
                this.stackPointer--;
                Object array = this.refStack[this.stackPointer - 1];
                this.refStack[this.stackPointer - 1] = null;
                this.intStack[this.stackPointer - 1] = ((int[]) array)[this.intStack[this.stackPointer]];
                return 0;
            }
            // Pushes slot 30 twice.
            case 122:
                this.intStack[this.stackPointer++] = this.intStack[30];
                this.intStack[this.stackPointer++] = this.intStack[30];
                return 0;
            // Pushes slot 30 minus 1 as one entry; for example, 0 gives -1.
            case 123: {
                int top = this.stackPointer;
                this.stackPointer = top + 2;
                this.intStack[top] = this.intStack[30];
                this.intStack[top + 1] = 1;
                this.stackPointer = top + 1;
                this.intStack[top] -= this.intStack[top + 1];
                return 0;
            }
            // Multiplies the top two ints and takes the remainder by 2, removing one entry.
            // Because Java remainders follow the dividend's sign, a negative odd product gives -1;
            // for example, 3 and -5 give -15 % 2 = -1.
            case 124: {
                int top = this.stackPointer;
                this.stackPointer = top - 1;
                this.intStack[top - 2] = this.intStack[top - 2] * this.intStack[top - 1];
                this.stackPointer = top;
                this.intStack[top - 1] = 2;
                this.stackPointer = top - 1;
                this.intStack[top - 2] = this.intStack[top - 2] % this.intStack[top - 1];
                return 0;
            }
            // Divides the deeper int by the top one, truncating toward zero, then pushes 0; for
            // example, -7 and 2 give -3 and then 0.
            case 125: {
                int top = this.stackPointer;
                this.stackPointer = top - 1;
                this.intStack[top - 2] = this.intStack[top - 2] / this.intStack[top - 1];
                this.stackPointer = top;
                this.intStack[top - 1] = 0;
                return 0;
            }
            // Pushes slot 27 twice.
            case 126:
                this.refStack[this.stackPointer++] = this.refStack[27];
                this.refStack[this.stackPointer++] = this.refStack[27];
                return 0;
            // Pops the top reference into slot 11, which also holds the fifth constructor
            // argument, so that argument is replaced.
            case 127: {
                this.stackPointer--;
                Object value = this.refStack[this.stackPointer];
                this.refStack[this.stackPointer] = null;
                this.refStack[11] = value;
                return 0;
            }
            // Pushes slot 11.
            case 128:
                this.refStack[this.stackPointer++] = this.refStack[11];
                return 0;
            // Pops the top long into slot 13, which opcode 132 reads.
            case 129:
                this.stackPointer--;
                this.longStack[13] = this.longStack[this.stackPointer];
                return 0;
            // Pops the top reference into slot 16, which opcode 131 pushes back.
            case 130: {
                this.stackPointer--;
                Object value = this.refStack[this.stackPointer];
                this.refStack[this.stackPointer] = null;
                this.refStack[16] = value;
                return 0;
            }
            // Pushes slot 16.
            case 131:
                this.refStack[this.stackPointer++] = this.refStack[16];
                return 0;
            // Clears the top reference and writes slot 13 into the long view of that same
            // position, so the stack size is unchanged but the top now holds a long.
            case 132:
                this.stackPointer--;
                this.refStack[this.stackPointer] = null;
                this.stackPointer++;
                this.longStack[this.stackPointer - 1] = this.longStack[13];
                return 0;
            // Pops the top long into slot 8, which opcode 135 pushes back.
            case 133:
                this.stackPointer--;
                this.longStack[8] = this.longStack[this.stackPointer];
                return 0;
            // Pushes 48, 0 and 0 as three int entries.
            case 134:
                this.intStack[this.stackPointer++] = 48;
                this.intStack[this.stackPointer++] = 0;
                this.intStack[this.stackPointer++] = 0;
                return 0;
            // Pushes the long parked in slot 8.
            case 135:
                this.longStack[this.stackPointer++] = this.longStack[8];
                return 0;
            // Replaces the top reference with slot 27 and then pops it into slot 34, so the net
            // effect removes one entry and copies slot 27 into slot 34.
            case 136: {
                this.stackPointer--;
                this.refStack[this.stackPointer] = null;
                this.stackPointer++;
                this.refStack[this.stackPointer - 1] = this.refStack[27];
                this.stackPointer--;
                Object value = this.refStack[this.stackPointer];
                this.refStack[this.stackPointer] = null;
                this.refStack[34] = value;
                return 0;
            }
            // Replaces the top int array with its element at index 0, then duplicates that
            // element, a net push of one.
            case 137: {
                this.intStack[this.stackPointer++] = 0;
                this.stackPointer--;
                Object array = this.refStack[this.stackPointer - 1];
                this.refStack[this.stackPointer - 1] = null;
                this.intStack[this.stackPointer - 1] = ((int[]) array)[this.intStack[this.stackPointer]];
                this.stackPointer++;
                this.intStack[this.stackPointer - 1] = this.intStack[this.stackPointer - 2];
                return 0;
            }
            // Duplicates the top int.
            case 138: {
                int top = this.stackPointer;
                this.stackPointer = top + 1;
                this.intStack[top] = this.intStack[top - 1];
                return 0;
            }
            // Squares the top int in place; overflow wraps, so 7 gives 49 and 65536 gives 0.
            case 139: {
                int top = this.stackPointer;
                this.stackPointer = top + 1;
                this.intStack[top] = this.intStack[top - 1];
                this.stackPointer = top;
                this.intStack[top - 1] = this.intStack[top - 1] * this.intStack[top];
                return 0;
            }
            // Swaps the top two ints without moving stackPointer.
            case 140: {
                int top = this.stackPointer;
                int value = this.intStack[top - 1];
                this.intStack[top - 1] = this.intStack[top - 2];
                this.intStack[top - 2] = value;
                return 0;
            }
            // With a, b and c from deepest to top, leaves a, b*c, a, b*c, a net push of one; for
            // example, 2, 3 and 4 become 2, 12, 2, 12.
            case 141: {
                int top = this.stackPointer;
                this.stackPointer = top - 1;
                this.intStack[top - 2] = this.intStack[top - 2] * this.intStack[top - 1];
                this.stackPointer = top + 1;
                this.intStack[top] = this.intStack[top - 2];
                this.intStack[top - 1] = this.intStack[top - 3];
                return 0;
            }
            // Negates the top int in place; Integer.MIN_VALUE negates to itself.
            case 142: {
                int top = this.stackPointer;
                this.intStack[top - 1] = -this.intStack[top - 1];
                return 0;
            }
            // ORs the top two ints into the deeper position and drops one entry.
            case 143: {
                int top = this.stackPointer;
                this.stackPointer = top - 1;
                this.intStack[top - 2] = this.intStack[top - 2] | this.intStack[top - 1];
                return 0;
            }
            // Doubles the top int by a left shift of one, then copies it beneath the two entries
            // below it. For example, 1, 2 and 3 from deepest to top become 6, 1, 2, 6, a net push
            // of one.
            case 144:
                this.intStack[this.stackPointer++] = 1;
                this.stackPointer--;
                this.intStack[this.stackPointer - 1] = this.intStack[this.stackPointer - 1] << this.intStack[this.stackPointer];
                this.stackPointer++;
                this.intStack[this.stackPointer - 1] = this.intStack[this.stackPointer - 2];
                this.intStack[this.stackPointer - 2] = this.intStack[this.stackPointer - 3];
                this.intStack[this.stackPointer - 3] = this.intStack[this.stackPointer - 4];
                this.intStack[this.stackPointer - 4] = this.intStack[this.stackPointer - 1];
                return 0;
            // Discards the top entry and clears its reference, negates the next int, and XORs that
            // into the one below, removing two entries overall. For example, 5 below 1 gives 5 ^
            // -1 = -6.
            case 145: {
                int top = this.stackPointer;
                this.stackPointer = top - 1;
                this.refStack[top - 1] = null;
                this.intStack[top - 2] = -this.intStack[top - 2];
                this.stackPointer = top - 2;
                this.intStack[top - 3] = this.intStack[top - 3] ^ this.intStack[top - 2];
                return 0;
            }
            // Doubles the top int with a left shift of one; 1073741824 overflows to -2147483648.
            case 146:
                this.intStack[this.stackPointer++] = 1;
                this.stackPointer--;
                this.intStack[this.stackPointer - 1] = this.intStack[this.stackPointer - 1] << this.intStack[this.stackPointer];
                return 0;
            // Rotates the top three ints so that the top moves to the bottom, with stack size
            // unchanged; for example, 1, 2, 3 become 3, 1, 2. The temporary copy above the top is
            // dropped, and its reference position is cleared.
            case 147: {
                int top = this.stackPointer;
                this.stackPointer = top + 1;
                int value = this.intStack[top] = this.intStack[top - 1];
                this.intStack[top - 1] = this.intStack[top - 2];
                this.intStack[top - 2] = this.intStack[top - 3];
                this.intStack[top - 3] = value;
                this.stackPointer = top;
                this.refStack[top] = null;
                return 0;
            }
            // With a, b and c from deepest to top, leaves a - (c ^ b) and removes two entries; for
            // example, 10, 3 and 5 give 10 - 6 = 4.
            case 148: {
                int top = this.stackPointer;
                this.stackPointer = top - 1;
                this.intStack[top - 2] = this.intStack[top - 1] ^ this.intStack[top - 2];
                this.stackPointer = top - 2;
                this.intStack[top - 3] = this.intStack[top - 3] - this.intStack[top - 2];
                return 0;
            }
            // Duplicates the top two ints as a pair, so a, b become a, b, a, b.
            case 149: {
                int top = this.stackPointer;
                this.stackPointer = top + 2;
                this.intStack[top + 1] = this.intStack[top - 1];
                this.intStack[top] = this.intStack[top - 2];
                return 0;
            }
            // Shifts the deeper int left by the top int and drops one entry.
            case 150: {
                int top = this.stackPointer;
                this.stackPointer = top - 1;
                this.intStack[top - 2] = this.intStack[top - 2] << this.intStack[top - 1];
                return 0;
            }
            // Subtracts the top int from the one below and leaves three copies of the difference,
            // a net push of one; for example, 9 and 4 give 5, 5, 5.
            case 151: {
                int top = this.stackPointer;
                this.stackPointer = top - 1;
                this.intStack[top - 2] = this.intStack[top - 2] - this.intStack[top - 1];
                this.stackPointer = top;
                this.intStack[top - 1] = this.intStack[top - 2];
                this.stackPointer = top + 1;
                this.intStack[top] = this.intStack[top - 1];
                return 0;
            }
            // Pushes the constant 19 as an int.
            case 152:
                this.intStack[this.stackPointer++] = 19;
                return 0;
            // Negates the top int and XORs it with -1, which is bitwise NOT, so the result is x -
            // 1 with the stack size unchanged; for example, 10 gives ~(-10) = 9.
            case 153:
                this.intStack[this.stackPointer - 1] = -this.intStack[this.stackPointer - 1];
                this.stackPointer++;
                this.intStack[this.stackPointer - 1] = -1;
                this.stackPointer--;
                this.intStack[this.stackPointer - 1] = this.intStack[this.stackPointer - 1] ^ this.intStack[this.stackPointer];
                return 0;
            // Subtracts the top int from the one below, then pushes 1.
            case 154: {
                int top = this.stackPointer;
                this.stackPointer = top - 1;
                this.intStack[top - 2] = this.intStack[top - 2] - this.intStack[top - 1];
                this.stackPointer = top;
                this.intStack[top - 1] = 1;
                return 0;
            }
            // Divides the deeper int by the top one and drops one entry; Integer.MIN_VALUE divided
            // by -1 stays Integer.MIN_VALUE instead of throwing.
            case 155: {
                int top = this.stackPointer;
                this.stackPointer = top - 1;
                this.intStack[top - 2] = this.intStack[top - 2] / this.intStack[top - 1];
                return 0;
            }
            // With p, q, r and s from deepest to top, forms v = r & s and leaves v, p, q, v with
            // the stack size unchanged. For example, 1, 2, 6, 3 become 2, 1, 2, 2.
            case 156: {
                int top = this.stackPointer;
                this.stackPointer = top - 1;
                this.intStack[top - 2] = this.intStack[top - 2] & this.intStack[top - 1];
                this.stackPointer = top;
                int value = this.intStack[top - 1] = this.intStack[top - 2];
                this.intStack[top - 2] = this.intStack[top - 3];
                this.intStack[top - 3] = this.intStack[top - 4];
                this.intStack[top - 4] = value;
                return 0;
            }
            // Discards the top entry and clears its reference, then with p, q and r below, leaves
            // p + (r | q), removing three entries. For example, 10, 1 and 4 give 15.
            case 157: {
                int top = this.stackPointer;
                this.stackPointer = top - 1;
                this.refStack[top - 1] = null;
                this.stackPointer = top - 2;
                this.intStack[top - 3] = this.intStack[top - 2] | this.intStack[top - 3];
                this.stackPointer = top - 3;
                this.intStack[top - 4] = this.intStack[top - 4] + this.intStack[top - 3];
                return 0;
            }
            // Works like opcode 156 but then drops the top copy of v and clears its reference, so
            // p, q, r, s become v, p, q; for example, 1, 2, 6, 3 become 2, 1, 2.
            case 158: {
                int top = this.stackPointer;
                this.stackPointer = top - 1;
                this.intStack[top - 2] = this.intStack[top - 2] & this.intStack[top - 1];
                this.stackPointer = top;
                int value = this.intStack[top - 1] = this.intStack[top - 2];
                this.intStack[top - 2] = this.intStack[top - 3];
                this.intStack[top - 3] = this.intStack[top - 4];
                this.intStack[top - 4] = value;
                this.stackPointer = top - 1;
                this.refStack[top - 1] = null;
                return 0;
            }
            // With a, b and c from deepest to top, leaves b + c, a, and then the constant 21; for
            // example, 1, 2, 3 become 5, 1, 21.
            case 159: {
                int top = this.stackPointer;
                this.stackPointer = top - 1;
                this.intStack[top - 2] = this.intStack[top - 2] + this.intStack[top - 1];
                int value = this.intStack[top - 2];
                this.intStack[top - 2] = this.intStack[top - 3];
                this.intStack[top - 3] = value;
                this.stackPointer = top;
                this.intStack[top - 1] = 21;
                return 0;
            }
            // Negates the top int and XORs it into the one below, dropping one entry; for example,
            // 0 below 1 gives 0 ^ -1 = -1.
            case 160:
                this.intStack[this.stackPointer - 1] = -this.intStack[this.stackPointer - 1];
                this.stackPointer--;
                this.intStack[this.stackPointer - 1] = this.intStack[this.stackPointer - 1] ^ this.intStack[this.stackPointer];
                return 0;
            // Pushes the AND of the top two ints above them, so a, b become a, b, a & b; for
            // example, 6 and 3 add 2.
            case 161: {
                int top = this.stackPointer;
                this.stackPointer = top + 2;
                this.intStack[top + 1] = this.intStack[top - 1];
                this.intStack[top] = this.intStack[top - 2];
                this.stackPointer = top + 1;
                this.intStack[top] = this.intStack[top + 1] & this.intStack[top];
                return 0;
            }
            // Copies the top int beneath the two below it, so a, b, c become c, a, b, c, a net
            // push of one.
            case 162: {
                int top = this.stackPointer;
                this.stackPointer = top + 1;
                int value = this.intStack[top] = this.intStack[top - 1];
                this.intStack[top - 1] = this.intStack[top - 2];
                this.intStack[top - 2] = this.intStack[top - 3];
                this.intStack[top - 3] = value;
                return 0;
            }
            // Replaces the top two ints with the negation of their XOR; for example, 5 and 3 give
            // -6.
            case 163: {
                int top = this.stackPointer;
                this.stackPointer = top - 1;
                this.intStack[top - 2] = this.intStack[top - 1] ^ this.intStack[top - 2];
                this.intStack[top - 2] = -this.intStack[top - 2];
                return 0;
            }
            // Works like opcode 158 with XOR in place of AND: p, q, r, s become v, p, q with v = r
            // ^ s. For example, 1, 2, 6, 3 become 5, 1, 2.
            case 164: {
                int top = this.stackPointer;
                this.stackPointer = top - 1;
                this.intStack[top - 2] = this.intStack[top - 2] ^ this.intStack[top - 1];
                this.stackPointer = top;
                int value = this.intStack[top - 1] = this.intStack[top - 2];
                this.intStack[top - 2] = this.intStack[top - 3];
                this.intStack[top - 3] = this.intStack[top - 4];
                this.intStack[top - 4] = value;
                this.stackPointer = top - 1;
                this.refStack[top - 1] = null;
                return 0;
            }
            // ANDs the top two ints, then pushes 1.
            case 165: {
                int top = this.stackPointer;
                this.stackPointer = top - 1;
                this.intStack[top - 2] = this.intStack[top - 2] & this.intStack[top - 1];
                this.stackPointer = top;
                this.intStack[top - 1] = 1;
                return 0;
            }
            // With a, b and c from deepest to top, leaves a + (b << c) and removes two entries;
            // for example, 1, 3 and 2 give 13.
            case 166: {
                int top = this.stackPointer;
                this.stackPointer = top - 1;
                this.intStack[top - 2] = this.intStack[top - 2] << this.intStack[top - 1];
                this.stackPointer = top - 2;
                this.intStack[top - 3] = this.intStack[top - 3] + this.intStack[top - 2];
                return 0;
            }
            // Arithmetic right shift of the top int by 23, keeping its sign; -1 stays -1.
            case 167:
                this.intStack[this.stackPointer++] = 23;
                this.stackPointer--;
                this.intStack[this.stackPointer - 1] = this.intStack[this.stackPointer - 1] >> this.intStack[this.stackPointer];
                return 0;
            // Pushes (-b) & a above a and b, where b is the top; for example, 10 and 4 add -4 & 10
            // = 8.
            case 168: {
                int top = this.stackPointer;
                this.stackPointer = top + 2;
                this.intStack[top + 1] = this.intStack[top - 1];
                this.intStack[top] = this.intStack[top - 2];
                this.intStack[top + 1] = -this.intStack[top + 1];
                this.stackPointer = top + 1;
                this.intStack[top] = this.intStack[top + 1] & this.intStack[top];
                return 0;
            }
            // Discards the top entry and clears its reference, then with p and q below, leaves p |
            // -q, removing two entries. For example, 1 and 2 give -1.
            case 169: {
                int top = this.stackPointer;
                this.stackPointer = top - 1;
                this.refStack[top - 1] = null;
                this.intStack[top - 2] = -this.intStack[top - 2];
                this.stackPointer = top - 2;
                this.intStack[top - 3] = this.intStack[top - 3] | this.intStack[top - 2];
                return 0;
            }
            // Divides the top two ints into one entry, then pushes 1 and -1, a net push of one.
            case 170: {
                int top = this.stackPointer;
                this.stackPointer = top - 1;
                this.intStack[top - 2] = this.intStack[top - 2] / this.intStack[top - 1];
                this.stackPointer = top;
                this.intStack[top - 1] = 1;
                this.stackPointer = top + 1;
                this.intStack[top] = -1;
                return 0;
            }
            // With a and b on top, forms x = a ^ b and leaves x, a, b, x, a net push of two; for
            // example, 6 and 3 become 5, 6, 3, 5.
            case 171: {
                int top = this.stackPointer;
                this.stackPointer = top + 2;
                this.intStack[top + 1] = this.intStack[top - 1];
                this.intStack[top] = this.intStack[top - 2];
                this.stackPointer = top + 1;
                this.intStack[top] ^= this.intStack[top + 1];
                this.stackPointer = top + 2;
                int value = this.intStack[top + 1] = this.intStack[top];
                this.intStack[top] = this.intStack[top - 1];
                this.intStack[top - 1] = this.intStack[top - 2];
                this.intStack[top - 2] = value;
                return 0;
            }
            // ANDs the top two ints into the deeper position and drops one entry.
            case 172: {
                int top = this.stackPointer;
                this.stackPointer = top - 1;
                this.intStack[top - 2] = this.intStack[top - 2] & this.intStack[top - 1];
                return 0;
            }
            // Multiplies the top two ints into the deeper position and drops one entry; overflow
            // wraps.
            case 173: {
                int top = this.stackPointer;
                this.stackPointer = top - 1;
                this.intStack[top - 2] = this.intStack[top - 2] * this.intStack[top - 1];
                return 0;
            }
            // Swaps the top two ints and divides so that, for a below b, the quotient is b / a; a
            // zero a throws ArithmeticException. The stack then shrinks by two, and the reference
            // at the new top index is cleared.
            case 174: {
                int top = this.stackPointer;
                int value = this.intStack[top - 1];
                this.intStack[top - 1] = this.intStack[top - 2];
                this.intStack[top - 2] = value;
                this.stackPointer--;
                this.intStack[this.stackPointer - 1] = this.intStack[this.stackPointer - 1] / this.intStack[this.stackPointer];
                this.stackPointer--;
                this.refStack[this.stackPointer] = null;
                return 0;
            }
            // Replaces the top reference with slot 19, keeping the stack size.
            case 175:
                this.stackPointer--;
                this.refStack[this.stackPointer] = null;
                this.refStack[this.stackPointer] = this.refStack[19];
                this.stackPointer++;
                return 0;
            // Pushes slot 33.
            case 176:
                this.refStack[this.stackPointer++] = this.refStack[33];
                return 0;
            // Pushes the square of the top int above it, so a becomes a, a*a; for example, 3
            // becomes 3, 9.
            case 177: {
                int top = this.stackPointer;
                this.stackPointer = top + 1;
                this.intStack[top] = this.intStack[top - 1];
                this.stackPointer = top + 2;
                this.intStack[top + 1] = this.intStack[top];
                this.stackPointer = top + 1;
                this.intStack[top] *= this.intStack[top + 1];
                return 0;
            }
            // Replaces the top two ints with the negation of their product.
            case 178: {
                int top = this.stackPointer;
                this.stackPointer = top - 1;
                this.intStack[top - 2] = this.intStack[top - 2] * this.intStack[top - 1];
                this.intStack[top - 2] = -this.intStack[top - 2];
                return 0;
            }
            // Pushes the constant -1 as an int.
            case 179:
                this.intStack[this.stackPointer++] = -1;
                return 0;
            // Decrements the top int and swaps it with the one below, so a, b become b - 1, a; for
            // example, 5, 8 become 7, 5.
            case 180: {
                this.intStack[this.stackPointer++] = 1;
                this.stackPointer--;
                this.intStack[this.stackPointer - 1] = this.intStack[this.stackPointer - 1] - this.intStack[this.stackPointer];
                int value = this.intStack[this.stackPointer - 1];
                this.intStack[this.stackPointer - 1] = this.intStack[this.stackPointer - 2];
                this.intStack[this.stackPointer - 2] = value;
                return 0;
            }
            // With a, b and c from deepest to top, leaves a - (c ^ b) and then 1, a net removal of
            // one entry; for example, 10, 3, 5 give 4, 1.
            case 181: {
                int top = this.stackPointer;
                this.stackPointer = top - 1;
                this.intStack[top - 2] = this.intStack[top - 1] ^ this.intStack[top - 2];
                this.stackPointer = top - 2;
                this.intStack[top - 3] = this.intStack[top - 3] - this.intStack[top - 2];
                this.stackPointer = top - 1;
                this.intStack[top - 2] = 1;
                return 0;
            }
            // With a below b, leaves a - (b ^ -1), which equals a + b + 1, removing one entry; for
            // example, 2 and 3 give 6.
            case 182: {
                int top = this.stackPointer;
                this.stackPointer = top + 1;
                this.intStack[top] = -1;
                this.stackPointer = top;
                this.intStack[top - 1] = this.intStack[top - 1] ^ this.intStack[top];
                this.stackPointer = top - 1;
                this.intStack[top - 2] = this.intStack[top - 2] - this.intStack[top - 1];
                return 0;
            }
            // Decrements the top int in place.
            case 183:
                this.intStack[this.stackPointer++] = 1;
                this.stackPointer--;
                this.intStack[this.stackPointer - 1] = this.intStack[this.stackPointer - 1] - this.intStack[this.stackPointer];
                return 0;
            // Pushes two copies of the top int, so a becomes a, a, a.
            case 184: {
                int top = this.stackPointer;
                this.stackPointer = top + 1;
                this.intStack[top] = this.intStack[top - 1];
                this.stackPointer = top + 2;
                this.intStack[top + 1] = this.intStack[top];
                return 0;
            }
            // Arithmetic right shift of the top int by 22.
            case 185:
                this.intStack[this.stackPointer++] = 22;
                this.stackPointer--;
                this.intStack[this.stackPointer - 1] = this.intStack[this.stackPointer - 1] >> this.intStack[this.stackPointer];
                return 0;
            // Works like opcode 156 with XOR: p, q, r, s become v, p, q, v with v = r ^ s, and the
            // stack size is unchanged.
            case 186: {
                int top = this.stackPointer;
                this.stackPointer = top - 1;
                this.intStack[top - 2] = this.intStack[top - 2] ^ this.intStack[top - 1];
                this.stackPointer = top;
                int value = this.intStack[top - 1] = this.intStack[top - 2];
                this.intStack[top - 2] = this.intStack[top - 3];
                this.intStack[top - 3] = this.intStack[top - 4];
                this.intStack[top - 4] = value;
                return 0;
            }
            // Discards the top entry and clears its reference, then with p and q below, leaves p &
            // -q, removing two entries. For example, 10 and 4 give 8.
            case 187: {
                int top = this.stackPointer;
                this.stackPointer = top - 1;
                this.refStack[top - 1] = null;
                this.intStack[top - 2] = -this.intStack[top - 2];
                this.stackPointer = top - 2;
                this.intStack[top - 3] = this.intStack[top - 3] & this.intStack[top - 2];
                return 0;
            }
            // Pushes 1 ^ -1, which is -2, as one entry.
            case 188: {
                int top = this.stackPointer;
                this.stackPointer = top + 2;
                this.intStack[top] = 1;
                this.intStack[top + 1] = -1;
                this.stackPointer = top + 1;
                this.intStack[top] = this.intStack[top + 1] ^ this.intStack[top];
                return 0;
            }
            // ORs the top two ints, then pushes 1.
            case 189: {
                int top = this.stackPointer;
                this.stackPointer = top - 1;
                this.intStack[top - 2] = this.intStack[top - 2] | this.intStack[top - 1];
                this.stackPointer = top;
                this.intStack[top - 1] = 1;
                return 0;
            }
            // Discards the top entry and clears its reference, then with p, q and r below, leaves
            // p - (r ^ q), removing three entries. For example, 10, 3 and 5 give 4.
            case 190: {
                int top = this.stackPointer;
                this.stackPointer = top - 1;
                this.refStack[top - 1] = null;
                this.stackPointer = top - 2;
                this.intStack[top - 3] = this.intStack[top - 2] ^ this.intStack[top - 3];
                this.stackPointer = top - 3;
                this.intStack[top - 4] = this.intStack[top - 4] - this.intStack[top - 3];
                return 0;
            }
            // Arithmetic right shift of the top int by 20.
            case 191:
                this.intStack[this.stackPointer++] = 20;
                this.stackPointer--;
                this.intStack[this.stackPointer - 1] = this.intStack[this.stackPointer - 1] >> this.intStack[this.stackPointer];
                return 0;
            // ORs the top two ints and doubles the result, removing one entry; for example, 4 and
            // 1 give 10.
            case 192: {
                int top = this.stackPointer;
                this.stackPointer = top - 1;
                this.intStack[top - 2] = this.intStack[top - 2] | this.intStack[top - 1];
                this.stackPointer = top;
                this.intStack[top - 1] = 1;
                this.stackPointer = top - 1;
                this.intStack[top - 2] = this.intStack[top - 2] << this.intStack[top - 1];
                return 0;
            }
            // With a, b and c from deepest to top, leaves a - (b ^ -c) and removes two entries;
            // for example, 10, 0 and 1 give 10 - (-1) = 11.
            case 193:
                this.intStack[this.stackPointer - 1] = -this.intStack[this.stackPointer - 1];
                this.stackPointer--;
                this.intStack[this.stackPointer - 1] = this.intStack[this.stackPointer - 1] ^ this.intStack[this.stackPointer];
                this.stackPointer--;
                this.intStack[this.stackPointer - 1] = this.intStack[this.stackPointer - 1] - this.intStack[this.stackPointer];
                return 0;
            // Adds the top two ints, duplicates the sum, and pushes 18; for example, 2 and 3
            // become 5, 5, 18.
            case 194: {
                int top = this.stackPointer;
                this.stackPointer = top - 1;
                this.intStack[top - 2] = this.intStack[top - 2] + this.intStack[top - 1];
                this.stackPointer = top;
                this.intStack[top - 1] = this.intStack[top - 2];
                this.stackPointer = top + 1;
                this.intStack[top] = 18;
                return 0;
            }
            // With a, b and c from deepest to top, leaves a + (c | b) and removes two entries.
            case 195: {
                int top = this.stackPointer;
                this.stackPointer = top - 1;
                this.intStack[top - 2] = this.intStack[top - 1] | this.intStack[top - 2];
                this.stackPointer = top - 2;
                this.intStack[top - 3] = this.intStack[top - 3] + this.intStack[top - 2];
                return 0;
            }
            // Leaves a - b - 1 for a below b and removes one entry; for example, 10 and 3 give 6.
            case 196: {
                int top = this.stackPointer;
                this.stackPointer = top - 1;
                this.intStack[top - 2] = this.intStack[top - 2] - this.intStack[top - 1];
                this.stackPointer = top;
                this.intStack[top - 1] = 1;
                this.stackPointer = top - 1;
                this.intStack[top - 2] = this.intStack[top - 2] - this.intStack[top - 1];
                return 0;
            }
            // Pushes the OR of the top two ints above them, so a, b become a, b, b | a.
            case 197: {
                int top = this.stackPointer;
                this.stackPointer = top + 2;
                this.intStack[top + 1] = this.intStack[top - 1];
                this.intStack[top] = this.intStack[top - 2];
                this.stackPointer = top + 1;
                this.intStack[top] = this.intStack[top + 1] | this.intStack[top];
                return 0;
            }
            // Works like opcode 158 with a left shift: p, q, r, s become v, p, q with v = r << s.
            case 198: {
                int top = this.stackPointer;
                this.stackPointer = top - 1;
                this.intStack[top - 2] = this.intStack[top - 2] << this.intStack[top - 1];
                this.stackPointer = top;
                int value = this.intStack[top - 1] = this.intStack[top - 2];
                this.intStack[top - 2] = this.intStack[top - 3];
                this.intStack[top - 3] = this.intStack[top - 4];
                this.intStack[top - 4] = value;
                this.stackPointer = top - 1;
                this.refStack[top - 1] = null;
                return 0;
            }
            // Leaves b - a for a below b, the negated difference, and removes one entry; for
            // example, 3 and 10 give 7.
            case 199: {
                int top = this.stackPointer;
                this.stackPointer = top - 1;
                this.intStack[top - 2] = this.intStack[top - 2] - this.intStack[top - 1];
                this.intStack[top - 2] = -this.intStack[top - 2];
                return 0;
            }
            // Copies the top int into intOutput without popping it.
            case 200:
                this.intOutput = this.intStack[this.stackPointer - 1];
                return 0;
            // Swaps and divides so that a below b becomes b / a, removing one entry; for example,
            // 2 and 9 give 4.
            case 201: {
                int top = this.stackPointer;
                int value = this.intStack[top - 1];
                this.intStack[top - 1] = this.intStack[top - 2];
                this.intStack[top - 2] = value;
                this.stackPointer--;
                this.intStack[this.stackPointer - 1] = this.intStack[this.stackPointer - 1] / this.intStack[this.stackPointer];
                return 0;
            }
            // Remainder of the top two ints, with the dividend's sign, dropping one entry.
            case 202: {
                int top = this.stackPointer;
                this.stackPointer = top - 1;
                this.intStack[top - 2] = this.intStack[top - 2] % this.intStack[top - 1];
                return 0;
            }
            // Computes the top int modulo 2 in place, then lowers the stack by one and clears that
            // reference position.
            case 203:
                this.intStack[this.stackPointer++] = 2;
                this.stackPointer--;
                this.intStack[this.stackPointer - 1] = this.intStack[this.stackPointer - 1] % this.intStack[this.stackPointer];
                this.stackPointer--;
                this.refStack[this.stackPointer] = null;
                return 0;
            // Pushes the constant 2 twice.
            case 204:
                this.intStack[this.stackPointer++] = 2;
                this.intStack[this.stackPointer++] = 2;
                return 0;
            // Takes the remainder of the top two ints, then lowers the stack by two and clears the
            // reference at the new top index.
            case 205: {
                int top = this.stackPointer;
                this.stackPointer = top - 1;
                this.intStack[top - 2] = this.intStack[top - 2] % this.intStack[top - 1];
                this.stackPointer = top - 2;
                this.refStack[top - 2] = null;
                return 0;
            }
            // Pushes the constant 115 as an int.
            case 206:
                this.intStack[this.stackPointer++] = 115;
                return 0;
            // Adds the top two ints, duplicates the sum, and pushes 128.
            case 207: {
                int top = this.stackPointer;
                this.stackPointer = top - 1;
                this.intStack[top - 2] = this.intStack[top - 2] + this.intStack[top - 1];
                this.stackPointer = top;
                this.intStack[top - 1] = this.intStack[top - 2];
                this.stackPointer = top + 1;
                this.intStack[top] = 128;
                return 0;
            }
            // Adds 2 to the top int in place.
            case 208:
                this.intStack[this.stackPointer++] = 2;
                this.stackPointer--;
                this.intStack[this.stackPointer - 1] = this.intStack[this.stackPointer - 1] + this.intStack[this.stackPointer];
                return 0;
            // Adds 87 to the top int and duplicates the sum; for example, 10 becomes 97, 97.
            case 209: {
                int top = this.stackPointer;
                this.stackPointer = top + 1;
                this.intStack[top] = 87;
                this.stackPointer = top;
                this.intStack[top - 1] = this.intStack[top - 1] + this.intStack[top];
                this.stackPointer = top + 1;
                this.intStack[top] = this.intStack[top - 1];
                return 0;
            }
            // Pushes the constant 128 as an int.
            case 210:
                this.intStack[this.stackPointer++] = 128;
                return 0;
            // Top int modulo 2 in place; odd negatives give -1, so -3 gives -1.
            case 211:
                this.intStack[this.stackPointer++] = 2;
                this.stackPointer--;
                this.intStack[this.stackPointer - 1] = this.intStack[this.stackPointer - 1] % this.intStack[this.stackPointer];
                return 0;
            // Pops an int and sets intOutput to 1 only when it is zero, the inverse of opcode 5.
            case 212:
                this.stackPointer--;
                this.intOutput = this.intStack[this.stackPointer] != 0 ? 0 : 1;
                return 0;
            // Pops the top int straight into intOutput.
            case 213:
                this.stackPointer--;
                this.intOutput = this.intStack[this.stackPointer];
                return 0;
            // Opcodes 214 to 220 each push one int constant.
            case 214:
                this.intStack[this.stackPointer++] = 85;
                return 0;
            case 215:
                this.intStack[this.stackPointer++] = 25;
                return 0;
            case 216:
                this.intStack[this.stackPointer++] = 59;
                return 0;
            case 217:
                this.intStack[this.stackPointer++] = 44;
                return 0;
            case 218:
                this.intStack[this.stackPointer++] = 64;
                return 0;
            case 219:
                this.intStack[this.stackPointer++] = 29;
                return 0;
            case 220:
                this.intStack[this.stackPointer++] = 50;
                return 0;
            case 221:
                // Resets the stack: clears every reference position below the current
                // stackPointer, then leaves one entry, refValue at index 0. Int, long and float
                // contents, positions at or above the old stackPointer, and readIndex are not
                // touched.
                for (int i = this.stackPointer - 1; i >= 0; i--) {
                    this.refStack[i] = null;
                }
                this.stackPointer = 1;
                this.refStack[0] = this.refValue;
                return 0;
            // Pushes 2 % 2, which is 0, as one entry.
            case 222: {
                int top = this.stackPointer;
                this.stackPointer = top + 2;
                this.intStack[top] = 2;
                this.intStack[top + 1] = 2;
                this.stackPointer = top + 1;
                this.intStack[top] %= this.intStack[top + 1];
                return 0;
            }
            // Pushes the constant 31 as an int.
            case 223:
                this.intStack[this.stackPointer++] = 31;
                return 0;
            // Unknown opcodes come back unchanged to signal they were not handled; opcode 0 also
            // lands here and returns 0, the same value as a handled opcode.
            default:
                return opcode;
        }
    }
}
