/*
 * Holds two Building references fixed at construction; the constructor accepts null for either.
 */
package com.s.layout;

import com.s.model.Building;

public class BuildingPair {

    private final Building first;
    private final Building second;

    public BuildingPair(Building first, Building second) {
        this.first = first;
        this.second = second;
    }

}
