/*
 * View model for the login screen, offering cloud, direct (local) and TV login kinds. Its whole
 * screen state is one LoginViewState held in LiveData; every setter copies it with one field
 * changed and usually resets the matching loading state to Idle. login() dispatches on the current
 * login type to a password, OTP or Google cloud login, or to a direct login. Each login builds a
 * cold Flow, launches it in viewModelScope and keeps its Job in loginJob so cancelLoading can stop
 * it, turning failures into ConnectionError reasons in loadingCloud or loadingDirect. In TV mode,
 * startServices advertises a port over NSD and runs an HTTP server that receives connection data
 * and logs in with it.
 */
package com.pelrafen.an4.ui.login

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pelrafen.an3.api.cloud.IAxxonCloudClient
import com.pelrafen.an3.api.common.IClientBuilder
import com.pelrafen.an3.api.util.ConnectionError
import com.pelrafen.an3.model.Server
import com.pelrafen.an3.model.cloud.LoginDataGp
import com.pelrafen.an3.model.cloud.OtpVerify
import com.pelrafen.an3.model.cloud.OtpVerifyEmail
import com.pelrafen.an3.model.cloud.OtpVerifyMS
import com.pelrafen.an3.utils.Analytics
import com.pelrafen.an4.db.ConnectionEntity
import com.pelrafen.an4.db.DBTokenStorageDirect
import com.pelrafen.an4.db.DBTokenStorageCloud
import com.pelrafen.an4.App
import com.pelrafen.an4.ui.utils.NavTarget
import com.pelrafen.an3.model.cloud.LoginResponse
import com.fendetor.appyx.components.backstack.operation.newRoot
import retrofit2.HttpException
import unnamed.CloudLoginErrorHandler
import unnamed.LoginSuccessHandler
import unnamed.LoginSuccessLambda
import unnamed.directNameCheckLambda
import com.pelrafen.an4.db.RoomDB
import com.pelrafen.an4.ui.utils.Loading
import com.pelrafen.an4.utils.GoogleServicesChecker
import com.pelrafen.an4.utils.MyHttpServer
import com.pelrafen.an4.utils.NSDmanager
import com.pelrafen.an4.utils.Prefs
import com.pelrafen.an4.utils.app_settings.Features
import com.pelrafen.an4.utils.nameOrHost
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import java.net.ConnectException
import java.net.ServerSocket
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import timber.log.Timber

/**
 * googleServicesChecker is a plain constructor parameter, not a property, so it is only consulted
 * once, in init.
 */
class LoginModel @Inject constructor(
    internal val cloudClient: IAxxonCloudClient,
    private val clientBuilder: IClientBuilder,
    internal val features: Features,
    internal val db: RoomDB,
    internal val prefs: Prefs,
    private val analytics: Analytics,
    private val nsdManager: NSDmanager,
    googleServicesChecker: GoogleServicesChecker,
) : ViewModel() {

    /**
     * Created by startServices; the previous instance is stopped before it is replaced, and
     * stopServices stops it without clearing the field.
     */
    var httpServer: MyHttpServer? = null

    /**
     * Writes go through mutableState and reads through stateLiveData, which are the same object;
     * it is internal so helper handlers given this model can update the state too.
     */
    internal val mutableState = MutableLiveData(LoginViewState())
    private val stateLiveData = mutableState

    /**
     * Starts as an empty Job so cancelLoading has something to cancel before any login has run;
     * each login replaces it with the Job from launchIn.
     */
    private var loginJob: Job = Job()

    init {
        // The order TV, CLOUD, LOCAL decides the first type shown; with tvMode off and only
        // "connect_direct" enabled the list is [LOCAL], and with nothing enabled the current type
        // still falls back to LOCAL.
        val loginTypes = mutableListOf(
            if (prefs.tvMode) LoginType.TV else null,
            if (features.hasFeature("connect_cloud")) LoginType.CLOUD else null,
            if (features.hasFeature("connect_direct")) LoginType.LOCAL else null,
        ).filterNotNull()
        mutableState.value = stateLiveData.value?.copy(loginTypes = loginTypes,
            currentLoginType = loginTypes.firstOrNull() ?: LoginType.LOCAL,
            loginByGoogleEnabled = (features.canLoginToCloudWith("google")
                    && googleServicesChecker.isAvailable()),
            otpMethod = OtpMethod.entries[prefs.otpRequestIndex],
            loginsDemo = features.urls().getDemoServerUrls().filter { it.isNotEmpty() }
                .map { urlStr ->
                    Login(urlStr.toHttpUrlOrNull()?.fragment?.replaceFirst("name=", "") ?: "", url = urlStr)
                },
            tvMode = prefs.tvMode,
        )
        // The saved cloud url is read off the main thread with its credentials and fragment
        // stripped, then applied on Main because setCloudUrl sets the LiveData value directly.
        viewModelScope.launch(Dispatchers.IO) {
            prefs.cloudUrl.takeIf { it.isNotEmpty() }?.toHttpUrlOrNull()?.apply {
                val url = this.newBuilder().username("").password("").fragment("").toString()
                withContext(Dispatchers.Main) {
                    setCloudUrl(url)
                }
            }
        }
        analytics.screenShown("Login")
    }

    /**
     * The flow passed in is expected to emit the cloud response; login is saved as cloudUsername
     * so a later OTP step can reuse it.
     */
    private fun loginCloud(flow: Flow<*>, login: String, photoUrl: String) {
        Timber.i("LOGIN cloud..")
        // Posted to Main, so the progress state and the cleared OTP code appear after this call
        // returns.
        viewModelScope.launch(Dispatchers.Main) {
            mutableState.value =
                stateLiveData.value?.copy(loadingCloud = Loading.Progress(), otpCode = "")
        }
        viewModelScope.launch(Dispatchers.IO) {
            prefs.cloudUsername = login
        }
        // Captured before the login starts, only so the log can show which account was selected
        // before.
        val cloudAccountId = prefs.cloudAccountId
        // Stays -1 until onStart has created the account row, and is shared with the success step
        // further down.
        var accountId = -1L
        // flowOn makes onStart and the first onEach run on IO; catch also sees errors thrown in
        // onStart; the steps after catch run in viewModelScope's main context. When an error is
        // caught nothing is emitted, so Complete and the success step are skipped.
        loginJob = flow
            .onStart {
                // The account row is made first, so the client saves the tokens to it; the error
                // handler removes it again.
                accountId = db.accounts().put(cloudClient.url, login, avatarUrl = photoUrl)
                cloudClient.tokenStorage = DBTokenStorageCloud(db.accounts(), accountId)
            }
            .onEach {
                Timber.i("LOGIN cloud response received, previous account $cloudAccountId")
            }
            .flowOn(Dispatchers.IO)
            .catch { error ->
                CloudLoginErrorHandler(error, this@LoginModel, login)
                // HTTP and OTP request errors are left entirely to the handler, so no connection
                // error is written to the state here.
                if (error is HttpException || error is IAxxonCloudClient.User.OtpRequestException) return@catch
                // Example: an UnknownHostException or an IllegalArgumentException both become
                // Reason.HOST; any type not listed becomes Reason.UNKNOWN.
                val connectionError = when (error) {
                    is ConnectException -> ConnectionError(ConnectionError.Reason.CONNECT)
                    is ConnectionError -> error
                    is IllegalArgumentException, is IllegalStateException -> ConnectionError(ConnectionError.Reason.HOST)
                    is SocketTimeoutException -> ConnectionError(ConnectionError.Reason.TIMEOUT)
                    is UnknownHostException -> ConnectionError(ConnectionError.Reason.HOST)
                    else -> ConnectionError(ConnectionError.Reason.UNKNOWN)
                }
                val mutableLiveData = mutableState
                val newState = stateLiveData.value?.copy(
                    loadingCloud = Loading.Error(error = connectionError),
                )
                mutableLiveData.setValue(newState)
            }
            .onEach {
                mutableState.value = stateLiveData.value?.copy(loadingCloud = Loading.Complete)
            }
            .onEach { response ->
                // The new cloud account is chosen; its domain is picked after the domains load.
                prefs.cloudAccountId = accountId
                prefs.serverId = -1L
                // The flow must emit a LoginResponse; a failed cast here happens below catch, so
                // it is not turned into a loading error.
                LoginSuccessHandler(this@LoginModel).handle(response as LoginResponse)
            }
            .launchIn(viewModelScope)
    }

    private fun loginDirect(demo: Boolean) {
        val urlFlow = flow {
            val urlDirect = stateLiveData.value?.urlDirect?.trim() ?: ""
            emit((if (urlDirect.startsWith("http")) urlDirect else "http://$urlDirect").toHttpUrl())
        }
            .onEach { Timber.i("LOGIN direct..") }
            .onEach { url -> Timber.i("LOGIN direct host: ${url.host}") }
        // adds the typed credentials and the connection name to the url
        val serverFlow = urlFlow.map { url ->
            val directUrl = url.newBuilder()
                .username(state.value?.userDirect?.trim() ?: "")
                .password(state.value?.paswDirect?.trim() ?: "")
                .fragment("name=" + (state.value?.nameDirect?.trim() ?: ""))
                .build()
            Server.createLocal(Server.INVALID_ID, directUrl.toString())
        }.onEach { server -> Timber.i("LOGIN direct server: ${server.url?.host}") }
        val clientFlow = serverFlow.map { server ->
            if (prefs.useTokenAuthForDirectConnection && server.canUseTokenAuth()) {
                clientBuilder.withTokenStorage(DBTokenStorageDirect(db.servers(), server.id))
                Timber.i("fei clientBuilder set tokenStorageDirect and factory")
            } else {
                Timber.w("ignore set tokenStorageDirect and factory")
            }
            // A null result from buildNcheck makes !! throw a NullPointerException, which catch
            // reports as Reason.UNKNOWN.
            clientBuilder.buildNcheck(server)!!
        }
        // stores the connection unless one with the same url (ignoring password) already exists
        loginJob = clientFlow.map { client ->
            val server = client.server
            Timber.i("direct connection success: ${server.nameOrHost()}, ${server.version}")
            val existing = db.servers().getDirects().orEmpty().firstOrNull { entity ->
                entity.url.toHttpUrlOrNull()?.newBuilder()?.password("")?.fragment("")?.build() ==
                        server.url?.newBuilder()?.password("")?.fragment("")?.build()
            }
            if (existing != null) {
                // An existing connection's id is emitted as it is; nothing is stored and no
                // analytics event is sent.
                existing.id
            } else {
                // A new connection may not take a name another direct connection has.
                directNameCheckLambda()
                // The new id is one above a base: for a demo, the id of Server.createDemo for this
                // url; otherwise the highest stored direct id, so ids 3 and 7 give 8, and no rows
                // give 1.
                val lastId = if (demo) {
                    Server.createDemo(server.url.toString()).id
                } else {
                    db.servers().getDirects().orEmpty().maxOfOrNull { it.id } ?: 0L
                }
                val entity = ConnectionEntity(lastId + 1L, server.name, server.url.toString(),
                    Server.Origin.LOCAL, server.version)
                analytics.connection(client)
                features.initNewServerSettings(server)
                // The value put returns is what this map emits and what reaches LoginSuccessLambda
                // as the server id.
                db.servers().put(entity)
            }
        }
            .flowOn(Dispatchers.IO)
            .onStart {
                // Placed after flowOn, so it runs in the collector's context and shows progress
                // before the IO work begins.
                mutableState.value = stateLiveData.value?.copy(loadingDirect = Loading.Progress())
            }
            .catch { error ->
                val connectionError = when (error) {
                    is ConnectException -> ConnectionError(ConnectionError.Reason.CONNECT)
                    is ConnectionError -> error
                    is IllegalArgumentException, is IllegalStateException -> ConnectionError(ConnectionError.Reason.HOST)
                    is SocketTimeoutException -> ConnectionError(ConnectionError.Reason.TIMEOUT)
                    is UnknownHostException -> ConnectionError(ConnectionError.Reason.HOST)
                    else -> ConnectionError(ConnectionError.Reason.UNKNOWN)
                }
                mutableState.value = stateLiveData.value?.copy(loadingDirect = Loading.Error(error = connectionError))
            }
            .onEach {
                mutableState.value = stateLiveData.value?.copy(loadingDirect = Loading.Complete)
            }
            .onEach { serverId -> LoginSuccessLambda(this@LoginModel).invoke(serverId) }
            .launchIn(viewModelScope)
    }

    /**
     * urlStr decides whether to update and is the value saved and applied.
     */
    private fun updateCloudUrl(urlStr: String) {
        if (urlStr.isNotEmpty() && cloudClient.url != urlStr) {
            urlStr.also {
                prefs.cloudUrl = it
                cloudClient.url = it
            }
        }
    }

    /**
     * Both loading states are reset, whichever login was running.
     */
    fun cancelLoading() {
        loginJob.cancel()
        mutableState.value = stateLiveData.value?.copy(loadingCloud = Loading.Idle,
            loadingDirect = Loading.Idle)
    }

    val state: LiveData<LoginViewState>
        get() = stateLiveData

    fun login() {
        // TV or a null state starts nothing.
        when (stateLiveData.value?.currentLoginType) {
            LoginType.CLOUD -> {
                // OtpMethod.None means a password login; any other method means the user is
                // entering a one-time code.
                if (stateLiveData.value?.otpMethod == OtpMethod.None) {
                    val login = stateLiveData.value?.userCloud
                    if (!login.isNullOrEmpty() && !stateLiveData.value?.paswCloud.isNullOrEmpty()) {
                        val trimmedUrl = stateLiveData.value?.urlCloud?.trim()
                        val cloudUrl = if (trimmedUrl == null || !trimmedUrl.startsWith("http")) {
                            "https://" + (trimmedUrl ?: "")
                        } else {
                            trimmedUrl
                        }
                        val url = cloudUrl.toHttpUrlOrNull()
                        if (url != null) {
                            updateCloudUrl(url.toString())
                            val flow = flow {
                                // Credentials are read again from the state when the flow is
                                // collected, not when login() is called.
                                emit(cloudClient.login(stateLiveData.value?.userCloud ?: "",
                                    stateLiveData.value?.paswCloud ?: ""))
                            }
                            loginCloud(flow, stateLiveData.value?.userCloud ?: "", "")
                        } else {
                            mutableState.value = stateLiveData.value?.copy(loadingCloud = Loading.Error(error = ConnectionError(
                                ConnectionError.Reason.HOST)))
                        }
                    } else {
                        // A missing user or password is reported as Reason.AUTH without any
                        // network call.
                        mutableState.value = stateLiveData.value?.copy(loadingCloud = Loading.Error(error = ConnectionError(
                            ConnectionError.Reason.AUTH)))
                    }
                } else {
                    // The user comes from the cloudUsername stored by the earlier loginCloud, not
                    // from the input field.
                    val login = prefs.cloudUsername
                    val otpMethod = stateLiveData.value?.otpMethod
                    // An OTP method other than Email or Microsoft returns without starting
                    // anything.
                    val request: OtpVerify = when (otpMethod) {
                        OtpMethod.Email -> OtpVerifyEmail(login, stateLiveData.value?.otpCode ?: "")
                        OtpMethod.Microsoft -> OtpVerifyMS(login, stateLiveData.value?.otpCode ?: "")
                        else -> return
                    }
                    loginCloud(flow { emit(cloudClient.verifyOtp(request)) }, login, "")
                }
            }
            LoginType.LOCAL -> loginDirect(false)
            else -> {}
        }
    }

    fun loginCloudWithGoogle(account: GoogleSignInAccount, token: String?) {
        val urlStr = (stateLiveData.value?.urlCloud?.takeIf { it.startsWith("http") } ?: ("https://" + (stateLiveData.value?.urlCloud ?: "")))
        val url = urlStr.toHttpUrlOrNull()
        if (url != null) {
            updateCloudUrl(url.toString())
            val loginDataGp = LoginDataGp()
            loginDataGp.accessToken = token
            loginDataGp.clientId = account.id
            // The Google e-mail is used as the login name and the photo url becomes the account
            // avatar.
            loginCloud((flow { emit(cloudClient.loginGoogle(loginDataGp)) }.onEach {
                Timber.i("LOGIN cloud google response received")
            }), account.email ?: "", account.photoUrl?.toString() ?: "")
        } else {
            // The error state is posted to Main rather than set in place.
            viewModelScope.launch(Dispatchers.Main) {
                mutableState.value = stateLiveData.value?.copy(loadingCloud = Loading.Error(error = ConnectionError(
                    ConnectionError.Reason.HOST)))
            }
        }
    }

    fun loginDemo(login: Login) {
        // The login type switches to LOCAL and the analytics event is sent even when the url below
        // does not parse and no login follows.
        mutableState.value = stateLiveData.value?.copy(currentLoginType = LoginType.LOCAL)
        analytics.uiAction("Login", "demo")
        if (login.url.toHttpUrlOrNull() != null) {
            // The url is split into plain url, user and password fields, because loginDirect reads
            // these from the state and puts them back together.
            val url = login.url.toHttpUrlOrNull()!!.newBuilder().username("").password("").fragment("").toString()
            setUrlDirect(url)
            setUserDirect(login.url.toHttpUrlOrNull()?.username ?: "")
            setPaswDirect(login.url.toHttpUrlOrNull()?.password ?: "")
            setNameDirect(login.hint)
            loginDirect(true)
        }
    }

    fun setCloudUrl(value: String) {
        // Like the other setters, this resets the loading state so an old error goes away as soon
        // as the input changes.
        mutableState.value = stateLiveData.value?.copy(urlCloud = value, loadingCloud = Loading.Idle)
    }

    fun setLoginType(loginType: LoginType) {
        mutableState.value = stateLiveData.value?.copy(currentLoginType = loginType)
    }

    fun setNameDirect(value: String) {
        mutableState.value = stateLiveData.value?.copy(nameDirect = value, loadingDirect = Loading.Idle)
    }

    fun setOtpCode(value: String) {
        val trimmed = value.trim()
        // Input is trimmed and cut to six characters, so " 1234567 " becomes "123456", which
        // matches the regex and starts login() on its own.
        val newCode = trimmed.substring(0, trimmed.length.coerceAtMost(6))
        // An unchanged code returns early, so the same full code does not start a second login.
        if (stateLiveData.value?.otpCode == newCode) return
        mutableState.value = stateLiveData.value?.copy(otpCode = newCode)
        val regex = Regex("[0-9]{6}")
        if (regex.matches(newCode)) {
            login()
        }
    }

    fun setOtpMethod(otpMethod: OtpMethod) {
        mutableState.value = stateLiveData.value?.copy(otpMethod = otpMethod,
            otpCode = "",
            loadingCloud = Loading.Idle,
            otpLoginRetryAfterSec = 0,
            otpLoginAttemptsLeft = 0)
        // The ordinal is what init reads back through OtpMethod.entries.
        prefs.otpRequestIndex = otpMethod.ordinal
    }

    fun setPaswCloud(value: String) {
        mutableState.value = stateLiveData.value?.copy(paswCloud = value, loadingCloud = Loading.Idle)
    }

    fun setPaswDirect(value: String) {
        mutableState.value = stateLiveData.value?.copy(paswDirect = value, loadingDirect = Loading.Idle)
    }

    fun setUrlDirect(value: String) {
        mutableState.value = stateLiveData.value?.copy(urlDirect = value, loadingDirect = Loading.Idle)
    }

    fun setUserCloud(value: String) {
        mutableState.value = stateLiveData.value?.copy(userCloud = value, loadingCloud = Loading.Idle)
    }

    fun setUserDirect(value: String) {
        mutableState.value = stateLiveData.value?.copy(userDirect = value, loadingDirect = Loading.Idle)
    }

    fun startServices() {
        if (!prefs.tvMode) return
        Timber.i("feix start services to receive connection data")
        // Binding a ServerSocket to port 0 gives a free port, which is then released; NSD
        // advertises it while the HTTP server listens on the next one, port + 1.
        val port = ServerSocket(0).use { it.localPort }
        nsdManager.serve(port)
        httpServer?.stop()
        httpServer = MyHttpServer(port+1, { data ->
            // A connection sent from the phone is stored and opened like one typed in.
            viewModelScope.launch(Dispatchers.IO) {
                // A received cloud account is stored with id 0, and the id that put returns
                // becomes the selected cloud account.
                data.cloud?.let { prefs.cloudAccountId = db.accounts().put(it.copy(id = 0L)) }
                val serverId = data.local?.let { db.servers().put(it) }
                withContext(Dispatchers.Main) {
                    // With a local server the normal direct-login success path runs; with none,
                    // navigation goes straight to a new Profile root.
                    if (serverId != null) LoginSuccessLambda(this@LoginModel).invoke(serverId)
                    else App.backstack?.newRoot(NavTarget.Profile(true))
                }
            }
        }).apply { start() }
    }

    /**
     * Undoes startServices; httpServer keeps its stopped instance until the next start replaces
     * it.
     */
    fun stopServices() {
        nsdManager.stopService()
        httpServer?.stop()
    }
}
