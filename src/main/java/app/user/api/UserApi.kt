/*
 * Retrofit definition of one GET call that fetches the current user as a Kakao SDK User.
 */
package app.user.api

import com.kakao.sdk.user.model.User
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface UserApi {

    @GET("/v2/user/me")
    fun fetchUser(
        @Query("secure_resource") secureResource: Boolean,
        @Query("property_keys") properties: String,
    ): Call<User>
}
