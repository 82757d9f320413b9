// Stand-in for the class used as the registration key in TaggedHolder's Set constructor
// (dispatch.RegistrationKey); a type only.
package dispatch

class RegistrationKey
