/*
 * Saves one UserInfoBean as JSON under the key "user" in the default MMKV store and parses it
 * again on each read. initialize() must run first.
 */
package app.storage

import com.blankj.utilcode.util.GsonUtils
import com.altavo.xmjsqrj.helper.model.UserInfoBean
import com.tencent.mmkv.MMKV

object UserStore {
    private lateinit var store: MMKV

    val user: UserInfoBean
        get() = GsonUtils.fromJson(store.decodeString("user"), UserInfoBean::class.java)

    fun setUser(user: UserInfoBean) {
        store.encode("user", GsonUtils.toJson(user))
    }

    fun initialize() {
        this@UserStore.store = MMKV.defaultMMKV()
    }

    fun clearUser() {
        store.removeValueForKey("user")
    }
}
