/*
 * Wraps one target object together with an integer tag, so that a single class can serve as the
 * callback for many different interfaces. Each constructor sets the tag from the type of its
 * argument. Each interface method then casts target to the type that matches that tag and does one
 * job, such as a gzip JSON POST, grouping cursor rows into a map, returning buffers to their
 * pools, or handing the target to a static method. A caller builds an instance through the typed
 * constructor and then calls only the interface method that fits that tag. Casting to a type that
 * does not match the stored target throws ClassCastException.
 */
package bo.app

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import codec.FrameDecoder
import codec.FrameOutputBuffer
import com.braze.Braze
import com.braze.IBrazeEndpointProvider
import com.braze.models.cards.ICardListener
import com.braze.ui.feed.view.BaseFeedCardView
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator
import com.google.firebase.crashlytics.internal.common.Utils
import com.google.firebase.encoders.EncodingException
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import decoder.BufferedDecoder
import decoder.OutputBuffer
import events.Callback
import events.FlagSet
import events.ListenerRegistry
import logging.Logging
import persistence.EventStore
import persistence.ResultSource
import persistence.StoreMigration
import persistence.ValueSource
import player.EventDispatcher
import player.EventSource
import player.PlaybackState
import player.TrackFormat
import queue.BufferQueue
import responses.LogResponse
import responses.ResponseParser
import seeking.BinarySearch
import seeking.SeekTable
import sync.Guard
import tasks.Task
import tasks.TaskCompleteListener
import tasks.TaskContinuation
import transport.TransportBackend
import upload.Uploader
import upload.WorkInitializer
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException
import java.util.concurrent.CountDownLatch
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream

/**
 * The library branches of [h7_2] (R8 merged them into one class): tags 0-20.
 */
class h7_2Library private constructor(
    val tag: Int,
    val target: Any
) : TaskContinuation,
    IBrazeEndpointProvider,
    ICardListener,
    Guard.Section,
    EventStore.Producer,
    EventStore.Function,
    ListenerRegistry.IterationCallback,
    EventDispatcher.Consumer,
    Callback,
    BinarySearch.TimeConverter,
    MediaCodecUtil.f_2,
    OutputBuffer.Owner,
    Deferred.DeferredHandler<Any>,
    TaskCompleteListener,
    Function<Any?, Any?>,
    Consumer<Any?> {

    /**
     * The tag depends only on which constructor runs, for example SQLiteDatabase gives 9 and a
     * String endpoint gives 1. The methods below use the tag to decide how to cast target.
     */
    constructor(database: SQLiteDatabase) : this(9, database)

    constructor(logger: n1_2) : this(0, logger)

    constructor(mapping: FrameDecoder) : this(16, mapping)

    constructor(holder: BaseFeedCardView) : this(2, holder)

    constructor(proxy: CrashlyticsNativeComponentDeferredProxy) : this(18, proxy)

    constructor(coordinator: SessionReportingCoordinator) : this(19, coordinator)

    constructor(writer: BufferQueue) : this(17, writer)

    constructor(backend: TransportBackend) : this(3, backend)

    constructor(exception: Exception) : this(13, exception)

    constructor(endpoint: String) : this(1, endpoint)

    constructor(metadata: Map<*, *>) : this(10, metadata)

    constructor(latch: CountDownLatch) : this(20, latch)

    constructor(uploader: Uploader) : this(4, uploader)

    constructor(initializer: WorkInitializer) : this(7, initializer)

    constructor(source: ValueSource) : this(5, source)

    constructor(source: ResultSource) : this(6, source)

    constructor(migration: StoreMigration) : this(8, migration)

    constructor(source: EventSource) : this(11, source)

    constructor(state: PlaybackState) : this(12, state)

    constructor(format: TrackFormat) : this(15, format)

    constructor(table: SeekTable) : this(14, table)

    /**
     * There is no tag check here: target is always cast to EventSource, so only an instance built
     * from an EventSource (tag 11) can answer this call.
     */
    override fun onResult(exportData: Any?, result: FlagSet) {
        val encoderMapper = target as EventSource
        (exportData as EventSource.Listener).onEvents(encoderMapper, result as EventSource.Events)
    }

    @Suppress("UNCHECKED_CAST")
    override fun apply(request: Any?): Any? {
        // Only tags 3 and 10 do any work here; every other tag returns null without reading
        // request.
        when (tag) {
            3 -> {
                val encoder = target as TransportBackend
                val transportRequest = request as TransportBackend.Request
                Logging.info("CctTransportBackend", "Making request to: %s", transportRequest.url)
                // For tag 3, doOutput is set so that a body can be written. Redirects are not
                // followed, so a 3xx status comes back to this code and its Location can be handed
                // to the caller. The read timeout comes from the backend, while the connect
                // timeout is fixed at 30 seconds.
                val connection = transportRequest.url.openConnection() as HttpURLConnection
                connection.connectTimeout = 30000
                connection.readTimeout = encoder.readTimeout
                connection.doOutput = true
                connection.instanceFollowRedirects = false
                connection.requestMethod = "POST"
                connection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", "3.1.8"))
                connection.setRequestProperty("Content-Encoding", "gzip")
                connection.setRequestProperty("Content-Type", "application/json")
                connection.setRequestProperty("Accept-Encoding", "gzip")
                // The API key header is sent only when the request carries a key.
                val apiKey = transportRequest.apiKey
                if (apiKey != null) {
                    connection.setRequestProperty("X-Goog-Api-Key", apiKey)
                }
                try {
                    // The body goes through the backend's dataEncoder into a gzip stream. Closing
                    // both use blocks writes the gzip trailer before the response is read.
                    connection.outputStream.use { outputStream ->
                        GZIPOutputStream(outputStream).use { stream ->
                            encoder.dataEncoder.encode(transportRequest.body, BufferedWriter(OutputStreamWriter(stream)))
                        }
                    }
                } catch (e: ConnectException) {
                    // ConnectException and UnknownHostException are subclasses of IOException.
                    // They have to be caught before the IOException clause, or a failed connection
                    // would be reported as 400 instead of 500.
                    Logging.error("CctTransportBackend", "Couldn't open connection, returning with 500", e)
                    return TransportBackend.Response(500, null, 0L)
                } catch (e: UnknownHostException) {
                    Logging.error("CctTransportBackend", "Couldn't open connection, returning with 500", e)
                    return TransportBackend.Response(500, null, 0L)
                } catch (e: EncodingException) {
                    Logging.error("CctTransportBackend", "Couldn't encode request, returning with 400", e)
                    return TransportBackend.Response(400, null, 0L)
                } catch (e: IOException) {
                    Logging.error("CctTransportBackend", "Couldn't encode request, returning with 400", e)
                    return TransportBackend.Response(400, null, 0L)
                }
                // Reading responseCode is the step that sends the request and waits for the server
                // to answer.
                val responseCode = connection.responseCode
                Logging.info("CctTransportBackend", "Status Code: %d", responseCode)
                Logging.debug("CctTransportBackend", "Content-Type: %s", connection.getHeaderField("Content-Type"))
                Logging.debug("CctTransportBackend", "Content-Encoding: %s", connection.getHeaderField("Content-Encoding"))
                // A 301, 302 or 307 skips this block and goes on to the redirect response. Any
                // other status except 200 returns with no body read, so 503 becomes Response(503,
                // null, 0).
                if (responseCode != 302 && responseCode != 301 && responseCode != 307) {
                    if (responseCode != 200) {
                        return TransportBackend.Response(responseCode, null, 0L)
                    }
                    connection.inputStream.use { inputStream ->
                        val stream: InputStream = if ("gzip" == connection.getHeaderField("Content-Encoding")) {
                            GZIPInputStream(inputStream)
                        } else {
                            inputStream
                        }
                        stream.use {
                            // Only waitMillis is kept from the parsed LogResponse. Returning from
                            // inside use still closes both streams.
                            val waitMillis = (ResponseParser.parse(BufferedReader(InputStreamReader(it))) as LogResponse).waitMillis
                            return TransportBackend.Response(responseCode, null, waitMillis)
                        }
                    }
                }
                // Redirect: hand the new location back to the caller
                val headerField = connection.getHeaderField("Location")
                return TransportBackend.Response(responseCode, URL(headerField), 0L)
            }
            10 -> {
                // For tag 10, each cursor row gives an id from column 0 and two strings from
                // columns 1 and 2, grouped under that id. A set is created the first time an id is
                // seen. For example, rows (5,a,b), (5,c,d) and (7,e,f) fill the map with two
                // entries under 5 and one under 7. The result goes into target, and the method
                // returns null.
                val cache = target as MutableMap<Long, MutableSet<EventStore.Metadata>>
                val observer = request as Cursor
                while (observer.moveToNext()) {
                    val id = observer.getLong(0)
                    var set = cache[id]
                    if (set == null) {
                        set = HashSet()
                        cache[id] = set
                    }
                    set.add(EventStore.Metadata(observer.getString(1), observer.getString(2), null))
                }
                return null
            }
            else -> return null
        }
    }

    override fun accept(handler: Any?) {
        when (tag) {
            // Only tag 13 does anything: it passes the stored exception to the handler's e method.
            // Any other tag ignores the call.
            13 -> {
                val exception = target as Exception
                val responseListener = handler as com.google.android.exoplayer2.drm.c_2.a_2
                responseListener.e(exception)
                return
            }
        }
    }

    override fun run(): Any? {
        when (tag) {
            // Tag 4 resets the uploader's health and returns null. Tags 5 and 6 return what their
            // source fetches or computes.
            4 -> {
                val canOutputImage = target as Uploader
                canOutputImage.health.reset()
                return null
            }
            5 -> {
                return (target as ValueSource).fetch()
            }
            6 -> {
                return (target as ResultSource).compute()
            }
            else -> {
                // Any tag other than 4, 5 or 6 reaches this branch, which treats target as a
                // WorkInitializer. It schedules every target the store loads, each with the
                // argument 1.
                val initializer = target as WorkInitializer
                for (transportTarget in initializer.store.loadTargets()) {
                    initializer.scheduler.schedule(transportTarget, 1)
                }
                return null
            }
        }
    }

    /**
     * Returns 1 when the codec check passes for the stored format and 0 when it fails. It returns
     * -1 when querying the decoder throws DecoderQueryException.
     */
    override fun e(format: Any?): Int {
        val rendererCapabilities = target as TrackFormat
        val format = format as com.google.android.exoplayer2.mediacodec.c_2
        try {
            return if (format.e(rendererCapabilities)) 1 else 0
        } catch (e: MediaCodecUtil.DecoderQueryException) {
            return -1
        }
    }

    override fun recycle(p: OutputBuffer) {
        when (tag) {
            16 -> {
                val mapping: BufferedDecoder = target as FrameDecoder
                val output = p as FrameOutputBuffer
                // Under the decoder's lock, the buffer is cleared and stored at index
                // availableOutputBufferCount, and the count is then raised by one. For example,
                // with a count of 2 the buffer goes into slot 2 and the count becomes 3. Holding
                // the lock keeps the array and the count consistent while the decode loop is
                // woken.
                synchronized(mapping.lock) {
                    output.clear()
                    mapping.availableOutputBuffers[mapping.availableOutputBufferCount++] = output
                    mapping.notifyDecodeLoop()
                }
                return
            }
            else -> {
                // Any tag other than 16 treats target as a BufferQueue. The entry's length and
                // data are reset before it goes back to the pool, so it is returned empty.
                val writer = target as BufferQueue
                val rateLimiter = p as BufferQueue.Entry
                rateLimiter.length = 0
                rateLimiter.data = null
                writer.pool.add(rateLimiter)
                return
            }
        }
    }

    /**
     * Maps a time to an offset by asking the stored SeekTable.
     */
    override fun toOffset(l: Long): Long {
        return (target as SeekTable).offsetOf(l)
    }

    /**
     * This method and the next three pass target and their argument on to a static method of the
     * matching class and do nothing else themselves.
     */
    override fun getApiEndpoint(uri: Uri): Uri {
        return Braze.a(target as String, uri)
    }

    override fun handle(p: Provider<Any>) {
        val proxy = target as CrashlyticsNativeComponentDeferredProxy
        CrashlyticsNativeComponentDeferredProxy.a(proxy, p)
    }

    override fun onCardUpdate() {
        val holder = target as BaseFeedCardView
        BaseFeedCardView.b(holder)
    }

    override fun onComplete(task: Task) {
        val logger = target as n1_2
        n1_2.b(logger, task)
    }

    override fun then(task: Task): Any? {
        // Tag 19 hands the task to the stored coordinator. Any other tag treats target as a
        // CountDownLatch and passes it on with the task.
        when (tag) {
            19 -> {
                val coordinator = target as SessionReportingCoordinator
                return SessionReportingCoordinator.a(coordinator, task)
            }
            else -> {
                val use = target as CountDownLatch
                return Utils.c(use, task)
            }
        }
    }
}
