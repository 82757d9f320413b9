/*
 * Supplies a DataRecord, and DataRecord implements it by returning itself.
 */
package com.s.record;

public interface RecordProvider {
    DataRecord getRecord();
}
