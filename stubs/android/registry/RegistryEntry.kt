// Stand-in for an ML Kit registration entry type (R8-renamed registry.RegistryEntry); not served. A type only: the
// component factory collects the registered entries of this type.
package registry

interface RegistryEntry
