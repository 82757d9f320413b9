/*
 * Pairs any object with an int tag; both fields are public and can be changed.
 */
package com.s.data;

public class TaggedValue {

    public Object value;
    public int tag;

    public TaggedValue(Object value, int tag) {
        this.value = value;
        this.tag = tag;
    }

}
