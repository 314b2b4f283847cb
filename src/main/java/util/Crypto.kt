package util

import android.util.Base64
import config.AppConfig
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

/** Encrypts what the server takes encrypted (phone, name, ID number): AES, Base64 text. */
object Crypto {
    fun encrypt(text: String): String {
        val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding")
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(AppConfig.CRYPTO_KEY.toByteArray(), "AES"))
        return Base64.encodeToString(cipher.doFinal(text.trim().toByteArray()), Base64.NO_WRAP)
    }
}
