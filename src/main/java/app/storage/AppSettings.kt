/*
 * Keeps app settings in the default MMKV store under fixed string keys. Flags, an int and strings
 * are stored directly, while InitBean and LineData are stored as JSON text and parsed again on
 * every read. initialize() must run before any accessor.
 */
package app.storage

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ObjectUtils
import com.altavo.xmjsqrj.helper.model.InitBean
import com.altavo.xmjsqrj.helper.model.LineData
import com.tencent.mmkv.MMKV

object AppSettings {
    /**
     * Unset until initialize(); an earlier access throws UninitializedPropertyAccessException.
     */
    private lateinit var store: MMKV

    val init: InitBean
        get() = GsonUtils.fromJson(store.decodeString("init"), InitBean::class.java)

    val isAgreed: Boolean
        get() = store.decodeBool("app_agreement", false)

    var isChoose: Boolean
        get() = store.decodeBool("is_choose", false)
        set(isChoose) {
            store.encode("is_choose", isChoose)
        }

    /**
     * Reads true until a value is stored, so a fresh install counts as first run.
     */
    var isFirst: Boolean
        get() = store.decodeBool("is_first", true)
        set(isFirst) {
            store.encode("is_first", isFirst)
        }

    var chosenLine: LineData?
        get() = GsonUtils.fromJson(store.decodeString("choose_line"), LineData::class.java)
        set(line) {
            store.encode("choose_line", GsonUtils.toJson(line))
        }

    /**
     * HeaderInterceptor sends this value as the token header.
     */
    var session: String
        get() = "${store.decodeString("session", "")}"
        set(session) {
            store.encode("session", session)
        }

    /**
     * True only when the stored session text is not empty.
     */
    val isSessionValid: Boolean
        get() = ObjectUtils.isNotEmpty(session)

    var speedType: Int
        get() = store.decodeInt("speed_type", 0)
        set(type) {
            store.encode("speed_type", type)
        }

    var speedAllowedPackages: String?
        get() = store.decodeString("speed_allowed_packages")
        set(allowedPackages) {
            store.encode("speed_allowed_packages", allowedPackages)
        }

    val speedDisallowedPackages: String?
        get() = store.decodeString("speed_disallowed_packages")

    fun setInit(init: InitBean) {
        store.encode("init", GsonUtils.toJson(init))
    }

    fun setAgreed(isAgreement: Boolean) {
        store.encode("app_agreement", isAgreement)
    }

    fun initialize() {
        this@AppSettings.store = MMKV.defaultMMKV()
    }

    /**
     * Removes the key, so the next session read returns the empty default.
     */
    fun clearSession() {
        store.removeValueForKey("session")
    }
}
