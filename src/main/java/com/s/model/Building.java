package com.s.model;

/**
 * A building; BuildingPair holds two of them and reads nothing from them.
 */
public class Building {
}
