package com.s.transaction;

import com.visa.vac.tc.emvconverter.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class TransactionRecord {
    private static TransactionRecord instance;
    private static int branchCounter = 1;
    private static int branchState;
    private byte[] statusWord;
    private byte[] requestBytes;
    private TransactionStatus status = TransactionStatus.ABORTED;
    private HashMap<String, byte[]> tagMap = null;
    private HashMap<String, byte[]> listedTagMap = null;
    private String label = null;
    ArrayList<String> tagList = new DefaultTagList();

    static {
        int i = 1 + 113;
        branchState = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
    }

    public static TransactionRecord getInstance() {
        int i = branchState + 89;
        branchCounter = i % 128;
        if (i % 2 == 0) {
            TransactionRecord record = instance;
            int i1 = 6 / 0;
            if (record != null) {
                return instance;
            }
        } else if (instance != null) {
            return instance;
        }
        instance = new TransactionRecord();
        branchState = (branchCounter + 109) % 128;
        return instance;
    }

    public TransactionStatus getStatus() {
        int i = branchState;
        TransactionStatus current = status;
        branchCounter = (i + 95) % 128;
        return current;
    }

    public void setStatus(TransactionStatus newStatus) {
        int i = branchCounter = (branchState + 3) % 128;
        status = newStatus;
        int i1 = i + 25;
        branchState = i1 % 128;
        if (i1 % 2 != 0) {
            throw null;
        }
    }

    // Tags found in tagList go to the listed map, all others to the general map.
    public void addResultTags(HashMap<String, byte[]> map) {
        Iterator<Map.Entry<String, byte[]>> iterator = map.entrySet().iterator();
        branchCounter = (branchState + 77) % 128;
        while (iterator.hasNext()) {
            branchCounter = (branchState + 87) % 128;
            Map.Entry entry = iterator.next();
            if (tagList.contains(entry.getKey())) {
                listedTagMap.put((String) entry.getKey(), (byte[]) entry.getValue());
                continue;
            }
            tagMap.put((String) entry.getKey(), (byte[]) entry.getValue());
        }
        int i = branchState + 121;
        branchCounter = i % 128;
        if (i % 2 == 0) {
            int i1 = 2 / 0;
        }
    }

    public void setRequest(byte[] request) {
        int i = branchState + 51;
        branchCounter = i % 128;
        if (i % 2 == 0) {
            Utils.arrayCopy(request, (short) 0, requestBytes = new byte[request.length], (short) 0, (short) request.length);
        } else {
            Utils.arrayCopy(request, (short) 0, requestBytes = new byte[request.length], (short) 0, (short) request.length);
        }
    }

    // Keeps the two trailing status bytes of the card response.
    public void setResponse(byte[] response) {
        int i;
        if (response.length > 2) {
            int i1 = branchCounter;
            int i2 = i1 + 103;
            branchState = i2 % 128;
            i = i2 % 2 != 0 ? response.length + 4 : response.length - 2;
            i1 += 35;
            branchState = i1 % 128;
        } else {
            i = 0;
        }
        Utils.arrayCopy(response, (short) i, statusWord = new byte[2], (short) 0, (short) 2);
    }

    public TransactionRecord() {
        tagMap = new HashMap<>();
        listedTagMap = new HashMap<>();
    }

    public HashMap<String, byte[]> getListedTagMap() {
        int i = branchCounter;
        int i1 = i + 43;
        branchState = i1 % 128;
        if (i1 % 2 != 0) {
            throw null;
        }
        HashMap<String, byte[]> map = listedTagMap;
        i += 13;
        branchState = i % 128;
        return map;
    }

    public HashMap<String, byte[]> getTagMap() {
        int i = branchCounter + 79;
        branchState = i % 128;
        HashMap map;
        if (i % 2 != 0) {
            map = tagMap;
            int i1 = 36 / 0;
        } else {
            map = tagMap;
        }
        return map;
    }

    public void reset() {
        branchState = (branchCounter + 23) % 128;
        tagMap.clear();
        listedTagMap.clear();
        requestBytes = null;
        statusWord = null;
        branchState = (branchCounter + 63) % 128;
    }
}
