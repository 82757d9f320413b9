package com.s.component;

/**
 * The shared component; ComponentHolder hands out whatever instance is set here.
 */
public class Component {
    public static Component shared;
}
