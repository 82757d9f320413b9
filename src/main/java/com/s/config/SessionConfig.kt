package com.s.config

/**
 * One element of TransactionTypeConfig.supportedCombinations, as Gson reads it. No code reads any
 * of its keys, so it declares no fields; Gson skips keys it does not know.
 */
class SessionConfig
