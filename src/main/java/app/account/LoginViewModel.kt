package app.account

import androidx.lifecycle.ViewModel
import api.ApiResult
import com.altavo.xmjsqrj.helper.model.TokenBean
import extension.launch
import m4.b
import m4.j_2
import m4.l_2
import app.api.TokenRepository

/**
 * Every method below hands its result to mutableTokens, so tokenFlow carries fetch, login and uuid
 * outcomes alike, and a collector cannot tell from the value which request produced it.
 */
class LoginViewModel : ViewModel() {
    private val mutableTokens: j_2<ApiResult<TokenBean>> = b(1)
    val tokenFlow: l_2<ApiResult<TokenBean>> = mutableTokens

    fun fetchToken() {
        launch {
            TokenRepository.fetchToken().a {
                mutableTokens.e(it)
            }
        }
    }

    //登陆
    fun loginWithUuid(email: String, password: String, uuid: String) {
        launch {
            TokenRepository.loginWithUuid(email,password,uuid).a {
                mutableTokens.e(it)
            }
        }
    }
    //登陆
    fun login(email: String, password: String) {
        launch {
            TokenRepository.login(email,password).a {
                mutableTokens.e(it)
            }
        }
    }
    //通过uuid获取token
    fun fetchTokenByUuid(uuid: String) {
        launch {
            TokenRepository.fetchTokenByUuid(uuid).a {
                mutableTokens.e(it)
            }
        }
    }
}
