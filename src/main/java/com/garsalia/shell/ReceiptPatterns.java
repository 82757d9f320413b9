/*
 * Regular expressions shared for reading scanned receipt text: money amounts, keywords for line
 * types, and total versus subtotal labels.
 */
package com.garsalia.shell;

import kotlin.text.Regex;

public abstract class ReceiptPatterns {
    public static final Regex amountPattern;
    public static final Regex keywordPattern;
    public static final Regex totalPattern;
    public static final Regex subtotalPattern;

    static {
        // Matches, anywhere in the text, amounts with one to five whole digits, a dot or comma and
        // two decimals, such as "12,50" or "-3.99".
        amountPattern = new Regex("-?\\d{1,5}[.,]\\d{2}");
        keywordPattern = new Regex("(?i)\\b(sub[-\\s]?total|total|tax|vat|change|cash|card|balance|tender|due|amount|visa|master(card)?|debit|credit|round(ing)?)\\b");
        // Needs a word boundary on both sides, so "subtotal" does not match but "sub total" does.
        totalPattern = new Regex("(?i)\\btotal\\b");
        subtotalPattern = new Regex("(?i)sub[-\\s]?total");
    }
}
