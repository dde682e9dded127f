/*
 * A class with no members, constructors or behaviour of its own.
 */
package jr

class b_2
