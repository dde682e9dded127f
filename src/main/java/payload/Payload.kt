/*
 * A map from string keys to nullable values, used as the ApiResponse payload.
 */
package payload

class Payload : HashMap<String, Any?>()
