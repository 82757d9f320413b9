package com.s.transaction;

import java.util.HashMap;

public class TransactionData {
    private static TransactionData instance;
    private static int branchState;
    private static int branchCounter = 115 % 128;
    private HashMap<String, byte[]> data = new HashMap<>();

    static {
        if (115 % 2 == 0) {
            throw null;
        }
    }

    private TransactionData() {
    }

    public static TransactionData getInstance() {
        branchState = (branchCounter + 51) % 128;
        if (instance == null) {
            instance = new TransactionData();
        }
        TransactionData current = instance;
        branchCounter = (branchState + 15) % 128;
        return current;
    }

    public HashMap<String, byte[]> getData() {
        int i = branchState;
        HashMap<String, byte[]> map = data;
        int i1 = i + 65;
        branchCounter = i1 % 128;
        if (i1 % 2 == 0) {
            throw null;
        }
        return map;
    }
}
