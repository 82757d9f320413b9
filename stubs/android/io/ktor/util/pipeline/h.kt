// Stand-in for the ktor base class R8 named io.ktor.util.pipeline.h, which meal.ReceivePhase and
// meal.SerializationPhase extend (ktor phase objects). The code calls nothing on it; the app does not
// bundle ktor, so only the type is needed.
package io.ktor.util.pipeline

abstract class h
