package com.s.session;

/**
 * Marker type with no members.
 */
public interface Session {
}
