// Stand-in for a supertype R8 merged into dispatch.TaggedHolder (guard.GuardedTask); the code calls none
// of its members, so it is a type only.
package guard

interface GuardedTask
