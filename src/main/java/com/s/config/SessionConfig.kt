package com.s.config

/**
 * One element of TransactionTypeConfig.supportedCombinations, as Gson reads it. The first commit
 * names none of its keys, so it declares no fields; Gson skips keys it does not know.
 */
class SessionConfig
