/*
 * Forwards account calls from AuthRepository to the UI through shared flows. Each public method
 * launches a coroutine, collects the repository's flow and passes every result, in order, to one
 * MutableSharedFlow. Each flow replays its latest result to a new collector and buffers 64 more.
 * With that setup, tryEmit returns false and drops a result only when a collector falls more than
 * 64 results behind.
 */
package app.account

import androidx.lifecycle.ViewModel
import app.api.AuthRepository
import com.altavo.xmjsqrj.helper.model.UserInfoBean
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import app.result.ApiResult
import app.ext.launch

class AccountViewModel : ViewModel() {

    /**
     * With replay = 1, a screen that starts collecting after loadUserInfo has finished still
     * receives the last result.
     */
    private val userInfoChannel = MutableSharedFlow<ApiResult<UserInfoBean>>(replay = 1, extraBufferCapacity = 64)
    val userInfoFlow: SharedFlow<ApiResult<UserInfoBean>> = userInfoChannel

    private val updateChannel = MutableSharedFlow<ApiResult<Void?>>(replay = 1, extraBufferCapacity = 64)
    private val updateFlow: SharedFlow<ApiResult<Void?>> = updateChannel

    private val codeChannel = MutableSharedFlow<ApiResult<Void?>>(replay = 1, extraBufferCapacity = 64)
    /**
     * Both sendEmailCode and sendPhoneCode emit here, so one collector handles code results for
     * either channel.
     */
    val codeFlow: SharedFlow<ApiResult<Void?>> = codeChannel

    private val deleteAccountChannel = MutableSharedFlow<ApiResult<Void?>>(replay = 1, extraBufferCapacity = 64)
    val deleteAccountFlow: SharedFlow<ApiResult<Void?>> = deleteAccountChannel
    /**
     * resetPassword, resetPasswordByCode and verifyIdentity all emit here, so a loginFlow collector
     * cannot tell which call produced a result.
     */
    private val loginChannel = MutableSharedFlow<ApiResult<Void?>>(replay = 1, extraBufferCapacity = 64)
    val loginFlow: SharedFlow<ApiResult<Void?>> = loginChannel

    fun resetPassword(account: String, code: String, psw: String) {
        launch {
           // Every item the repository flow emits is forwarded, not just the last one, so
           // collectors see each result in the order it was produced.
           AuthRepository.resetPassword(account, code, psw).collect {
               loginChannel.tryEmit(it)
           }
        }
    }

    fun resetPasswordByCode(account: String, code: String, psw: String) {
        launch {
            AuthRepository.resetPasswordByCode(account, code, psw).collect {
                loginChannel.tryEmit(it)
            }
        }
    }

    fun sendEmailCode(email: String) {
        launch {
            AuthRepository.sendEmailCode(email).collect {
                codeChannel.tryEmit(it)
            }
        }
    }

    fun sendPhoneCode(phone: String) {
        launch {
            AuthRepository.sendSmsCode(phone).collect {
                codeChannel.tryEmit(it)
            }
        }
    }


    fun loadUserInfo() {
        launch {
            AuthRepository.getUserInfo().collect {
                userInfoChannel.tryEmit(it)
            }
        }
    }

    fun deleteAccount() {
        launch {
            // A later collector of deleteAccountFlow still receives this result because of the
            // replay.
            AuthRepository.deleteAccount().collect {
                deleteAccountChannel.tryEmit(it)
            }
        }
    }

    /**
     * 验证身份
     */
    fun verifyIdentity(account: String, code: String, name: String, idcard: String) {
        launch {
            AuthRepository.verifyIdentity(account, code, name, idcard).collect {
                loginChannel.tryEmit(it)
            }
        }
    }


}
