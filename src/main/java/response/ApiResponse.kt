package response

import com.google.gson.annotations.SerializedName

/** An endpoint answer: success flag, message and its payload. */
data class ApiResponse<T>(
    @SerializedName("success")
    val isSuccess: Boolean = false,
    val message: String = "",
    val payload: T? = null
)
