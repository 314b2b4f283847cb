package config

/** Build-time settings of the app. */
object AppConfig {
    /** 1: back on the main screen sends the app home; 0: press back twice to exit. */
    private const val BACK_MODE = 0

    /** AES key (16 bytes) of [util.Crypto], shared with the server. */
    const val CRYPTO_KEY = "k7Qm2Xw9Lp4Tz8Rb"

    fun getBackMode(): Int = BACK_MODE
}
