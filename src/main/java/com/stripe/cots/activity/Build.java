package com.stripe.cots.activity;

public class Build {
    private static byte[] encryptedData;
    private static int seed;
    private static int decoyCounter;
    private static int sequenceSeed;
    private static int rotationNext;
    private static int rotationIndex = 1;
    private static Object comes;
    private static Object choice;

    public static int As(int value) {
        try {
            int counter = rotationIndex;
            int step = counter + 41;
            rotationNext = step % 128;
            Object choice;
            if (step % 2 != 0) {
                choice = Build.choice;
                int trap = 82 / 0;
            } else {
                choice = Build.choice;
            }
            counter += 27;
            rotationNext = counter % 128;
            int intValue;
            try {
                Object[] args = {value};
                byte[] data = encryptedData;
                intValue = (Integer) Class.forName(decodeString((byte) data[275], (short) 556, (byte) data[943]), true,
                        (ClassLoader) comes).getMethod(decodeString((byte) data[32], (short) 1118, (byte) data[171]), int.class)
                        .invoke(choice, args);
            } catch (Throwable e) {
                // Unwrap the reflective wrapper so the original exception surfaces
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            int state = rotationNext;
            rotationIndex = (((state | 0x23) << 1) - (state ^ 0x23)) % 128;
            return intValue;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static int As(Object value) {
        try {
            int state = rotationNext;
            int step = (state & 0x6b) + (state | 0x6b);
            rotationIndex = step % 128;
            if (step % 2 == 0) {
                throw null;
            }
            Object choice = Build.choice;
            int intValue;
            try {
                Object[] args = {value};
                byte[] data = encryptedData;
                intValue = (Integer) Class.forName(decodeString((byte) data[275], (short) 556, (byte) data[943]), true,
                        (ClassLoader) comes).getMethod(decodeString((byte) data[100], (short) 584, (byte) data[171]), Object.class)
                        .invoke(choice, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            int current = rotationNext;
            int next = (current ^ 0x13) + ((current & 0x13) << 1);
            rotationIndex = next % 128;
            if (next % 2 == 0) {
                int trap = 10 / 0;
            }
            return intValue;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Decodes a string from the encrypted byte table
    private static String decodeString(short base, int offset, byte lengthKey) {
        int counter = (decoyCounter + 101) % 128;
        sequenceSeed = counter;
        int current = base + 33;
        int position = offset + 4;
        byte[] data = encryptedData;
        int length = 51 - lengthKey;
        byte[] result = new byte[length];
        int index;
        if (data == null) {
            counter += 109;
            decoyCounter = counter % 128;
            if (counter % 2 != 0) {
                int trap = 69 / 0;
            }
            current = current + -position - 3;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            result[index] = (byte) current;
            if (++index == length) {
                String decoded = new String(result, 0);
                sequenceSeed = (decoyCounter + 89) % 128;
                return decoded;
            }
            position++;
            current = current + -data[position] - 3;
        }
    }

    private Build() {
    }

    public static Object Build(int first, int second, char c) {
        try {
            int state = rotationNext;
            int next = ((state ^ 0x51) + ((state & 0x51) << 1)) % 128;
            rotationIndex = next;
            Object choice = Build.choice;
            rotationNext = ((next ^ 0x79) + ((next & 0x79) << 1)) % 128;
            Object result;
            try {
                Object[] args = new Object[3];
                args[2] = c;
                args[1] = second;
                args[0] = first;
                byte[] data = encryptedData;
                Class<?> targetClass = Class.forName(decodeString((byte) data[275], (short) 556, (byte) data[943]), true, (ClassLoader) comes);
                String methodName = decodeString((byte) data[734], (short) 1110, (byte) data[799]);
                Class[] parameterTypes = new Class[3];
                parameterTypes[1] = parameterTypes[0] = int.class;
                parameterTypes[2] = char.class;
                result = targetClass.getMethod(methodName, parameterTypes).invoke(choice, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            int current = rotationNext;
            int step = (current ^ 0x61) + ((current & 0x61) << 1);
            rotationIndex = step % 128;
            if (step % 2 == 0) {
                int trap = 80 / 0;
            }
            return result;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    private static void Dashboard(int first, int second) {
        int state = rotationNext;
        int step = (state & 0x43) + (state | 0x43);
        rotationIndex = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
    }

    public static void initialize() {
        try {
            rotationNext = (rotationIndex + 39) % 128;
            byte[] data = new byte[1129];
            System.arraycopy(""
                    .getBytes("ISO-8859-1"), 0, data, 0, 1129);
            encryptedData = data;
            seed = 108;
            rotationNext = (rotationIndex + 55) % 128;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
