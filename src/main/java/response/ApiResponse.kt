/*
 * The response envelope: the JSON key success fills isSuccess, with message and payload beside it.
 */
package response

import com.google.gson.annotations.SerializedName

data class ApiResponse<T>(
    @SerializedName("success")
    val isSuccess: Boolean = false,
    val message: String = "",
    val payload: T? = null
)
