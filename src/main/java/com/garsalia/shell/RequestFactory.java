package com.garsalia.shell;

/**
 * Parses a tool call out of a request.
 */
public interface RequestFactory {
    ToolCall create(String reference);
}
