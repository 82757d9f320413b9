package com.s.l;

public class IntHolder {
    public int value;

}
