/*
 * Builds a playable source for a URI by picking one of four branches: DASH, SmoothStreaming, HLS
 * or progressive. The branch comes from the file extension when one is given, otherwise from the
 * URI path. The three adaptive branches share one pattern: build a single-URI MediaEntry, choose
 * stream keys with the entry's own keys taking precedence, apply them as a parse filter, write
 * them back into the entry, then construct the source from the library factory's fields. Every
 * branch then optionally attaches eventListener on eventHandler before returning.
 */
package app.playback;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;

import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.e_2;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylistTracker;
import com.google.android.exoplayer2.source.k_2;
import com.google.android.exoplayer2.source.l_2;
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource;
import com.google.android.exoplayer2.source.smoothstreaming.manifest.SsManifestParser;
import com.google.android.exoplayer2.upstream.i_2;

import extraction.StandardExtractorsFactory;

import hls.HlsDataSourceProvider;
import hls.HlsExtractorProvider;

import hlsplaylist.FilteringPlaylistParserFactory;
import hlsplaylist.PlaylistParserFactory;

import java.util.List;
import java.util.Objects;

import loading.CompositeLoaderFactory;

import manifest.DashManifestReader;

import offline.FilteringParser;
import offline.StreamId;

import player.MediaEntry;

import transfer.LoadErrorPolicy;

import util.PlaybackUtil;

public interface MediaSourceFactory {
    MediaSourceFactory DEFAULT = new MediaSourceFactory() {
        @Override
        public k_2 createMediaSource(Context context, Uri uri, String fileExtension, Handler eventHandler,
                com.google.android.exoplayer2.upstream.a_2.a_3 manifestDataSourceFactory,
                com.google.android.exoplayer2.upstream.a_2.a_3 mediaDataSourceFactory, l_2 eventListener) {
            // The extension argument wins over the URI path when both exist.
            int contentType;
            StringBuilder sb;
            // isEmpty covers both null and "", so a missing extension falls back to the path.
            if (TextUtils.isEmpty(fileExtension)) {
                int sdkVersion = PlaybackUtil.sdkVersion;
                String path = uri.getPath();
                // With no path to inspect, the URI is treated as progressive (case 3).
                if (path == null) {
                    contentType = 3;
                } else {
                    contentType = PlaybackUtil.inferContentType(path);
                }
            } else {
                // A leading dot is added so the bare extension is matched like a path suffix; for
                // example "mpd" is checked as ".mpd".
                contentType = PlaybackUtil.inferContentType("." + fileExtension);
            }
            // 0: DASH, 1: SmoothStreaming, 2: HLS, 3: other (progressive)
            switch (contentType) {
                case 0: {
                    com.google.android.exoplayer2.source.dash.c_2.a_2 chunkSourceFactory = new com.google.android.exoplayer2.source.dash.c_2.a_2(
                            mediaDataSourceFactory);
                    DashMediaSource.Factory factory = new DashMediaSource.Factory(chunkSourceFactory,
                            manifestDataSourceFactory);
                    MediaEntry.Builder builder = new MediaEntry.Builder();
                    builder.uri = uri;
                    builder.mimeType = "application/dash+xml";
                    builder.tag = null;
                    MediaEntry mediaEntry = builder.build();
                    Objects.requireNonNull(mediaEntry.sourceInfo);
                    DashManifestReader manifestParser = new DashManifestReader();
                    List streamKeys;
                    // The entry was just built with only uri, mimeType and tag, so its keys are
                    // whatever the builder defaults give. The factory's list (factory.h) is used
                    // only when those are empty.
                    if (mediaEntry.sourceInfo.streamKeys.isEmpty()) {
                        streamKeys = factory.h;
                    } else {
                        streamKeys = mediaEntry.sourceInfo.streamKeys;
                    }
                    // A non-empty key list wraps the DASH parser so manifests are parsed through
                    // FilteringParser with those keys. An empty list keeps the plain parser.
                    i_2.a_2 parser = !streamKeys.isEmpty() ? new FilteringParser<>(manifestParser, streamKeys)
                            : manifestParser;
                    MediaEntry.SourceInfo sourceInfo = mediaEntry.sourceInfo;
                    Object tag = sourceInfo.tag;
                    // This is true only when the keys came from the factory fallback. Copying them
                    // into the entry keeps it consistent with the filter in use.
                    boolean needsStreamKeys = sourceInfo.streamKeys.isEmpty() && !streamKeys.isEmpty();
                    // The long constant is the "unset" marker on both sides. The factory's offset
                    // (factory.f) is copied only when the entry has none and the factory has one.
                    boolean needsLiveOffset = mediaEntry.liveSettings.targetOffsetMs == -9223372036854775807L
                            && factory.f != -9223372036854775807L;
                    // The entry is rebuilt only when at least one value changed, and buildUpon
                    // keeps every other field.
                    if (needsStreamKeys || needsLiveOffset) {
                        MediaEntry.Builder updatedBuilder = mediaEntry.buildUpon();
                        if (needsStreamKeys) {
                            updatedBuilder.setStreamKeys(streamKeys);
                        }
                        if (needsLiveOffset) {
                            updatedBuilder.liveTargetOffsetMs = factory.f;
                        }
                        mediaEntry = updatedBuilder.build();
                    }
                    com.google.android.exoplayer2.upstream.a_2.a_3 manifestFactory = factory.b;
                    com.google.android.exoplayer2.source.dash.a_2.a_3 dashChunkSourceFactory = factory.a;
                    CompositeLoaderFactory loaderFactory = factory.d;
                    // This must run after the rebuild so b receives the entry that carries the
                    // final stream keys and live offset.
                    com.google.android.exoplayer2.drm.d_2 drmSessionManager = ((com.google.android.exoplayer2.drm.a_2) factory.c)
                            .b(mediaEntry);
                    LoadErrorPolicy loadErrorPolicy = factory.e;
                    long fallbackTargetLiveOffsetMs = factory.g;
                    com.google.android.exoplayer2.source.a_2 mediaSource = new DashMediaSource(mediaEntry, null,
                            manifestFactory, parser, dashChunkSourceFactory, loaderFactory, drmSessionManager,
                            loadErrorPolicy, fallbackTargetLiveOffsetMs, null);
                    // A listener is attached only when both handler and listener are non-null.
                    // With either one null, the source is returned with no listener added.
                    if (eventHandler != null && eventListener != null) {
                        l_2.a_2 dispatcher = mediaSource.d;
                        Objects.requireNonNull(dispatcher);
                        // The pair is appended to the source's dispatcher list (mediaSource.d,
                        // field c); all four branches register the listener the same way.
                        dispatcher.c.add(new l_2.a_2.a_3(eventHandler, eventListener));
                    }
                    return mediaSource;
                }
                // SmoothStreaming follows the DASH steps minus the live-offset update, and its key
                // precedence test is written inverted but gives the same result.
                case 1: {
                    com.google.android.exoplayer2.source.smoothstreaming.a_2.a_3 chunkSourceFactory = new com.google.android.exoplayer2.source.smoothstreaming.a_2.a_3(
                            mediaDataSourceFactory);
                    SsMediaSource.Factory factory = new SsMediaSource.Factory(chunkSourceFactory,
                            manifestDataSourceFactory);
                    MediaEntry.Builder builder = new MediaEntry.Builder();
                    builder.uri = uri;
                    MediaEntry mediaEntry = builder.build();
                    Objects.requireNonNull(mediaEntry.sourceInfo);
                    SsManifestParser manifestParser = new SsManifestParser();
                    List streamKeys;
                    if (!mediaEntry.sourceInfo.streamKeys.isEmpty()) {
                        streamKeys = mediaEntry.sourceInfo.streamKeys;
                    } else {
                        streamKeys = factory.g;
                    }
                    i_2.a_2 parser = !streamKeys.isEmpty() ? new FilteringParser<>(manifestParser, streamKeys)
                            : manifestParser;
                    MediaEntry.SourceInfo sourceInfo = mediaEntry.sourceInfo;
                    Object tag = sourceInfo.tag;
                    if (sourceInfo.streamKeys.isEmpty() && !streamKeys.isEmpty()) {
                        MediaEntry.Builder updatedBuilder = mediaEntry.buildUpon();
                        updatedBuilder.setStreamKeys(streamKeys);
                        mediaEntry = updatedBuilder.build();
                    }
                    com.google.android.exoplayer2.upstream.a_2.a_3 manifestFactory = factory.b;
                    com.google.android.exoplayer2.source.smoothstreaming.b_2.a_2 ssChunkSourceFactory = factory.a;
                    CompositeLoaderFactory loaderFactory = factory.c;
                    com.google.android.exoplayer2.drm.d_2 drmSessionManager = ((com.google.android.exoplayer2.drm.a_2) factory.d)
                            .b(mediaEntry);
                    LoadErrorPolicy loadErrorPolicy = factory.e;
                    // factory.f is handed to the source constructor as-is and is not copied into
                    // the entry.
                    long livePresentationDelayMs = factory.f;
                    com.google.android.exoplayer2.source.a_2 mediaSource = new SsMediaSource(mediaEntry, null,
                            manifestFactory, parser, ssChunkSourceFactory, loaderFactory, drmSessionManager,
                            loadErrorPolicy, livePresentationDelayMs, null);
                    if (eventHandler != null && eventListener != null) {
                        l_2.a_2 dispatcher = mediaSource.d;
                        Objects.requireNonNull(dispatcher);
                        dispatcher.c.add(new l_2.a_2.a_3(eventHandler, eventListener));
                    }
                    return mediaSource;
                }
                // In the HLS branch, filtering is applied to the playlist parser factory rather
                // than to a manifest parser.
                case 2: {
                    HlsMediaSource.Factory factory = new HlsMediaSource.Factory(mediaDataSourceFactory);
                    MediaEntry.Builder builder = new MediaEntry.Builder();
                    builder.uri = uri;
                    builder.mimeType = "application/x-mpegURL";
                    MediaEntry mediaEntry = builder.build();
                    Objects.requireNonNull(mediaEntry.sourceInfo);
                    PlaylistParserFactory playlistParserFactory = factory.c;
                    List<StreamId> streamKeys;
                    if (mediaEntry.sourceInfo.streamKeys.isEmpty()) {
                        streamKeys = factory.i;
                    } else {
                        streamKeys = mediaEntry.sourceInfo.streamKeys;
                    }
                    if (!streamKeys.isEmpty()) {
                        // Wrapping factory.c means every playlist parser the tracker creates
                        // applies the same stream keys.
                        playlistParserFactory = new FilteringPlaylistParserFactory(playlistParserFactory, streamKeys);
                    }
                    MediaEntry.SourceInfo sourceInfo = mediaEntry.sourceInfo;
                    Object tag = sourceInfo.tag;
                    // Same write-back as the other branches: fallback keys are stored on the entry
                    // only when it had none.
                    if (sourceInfo.streamKeys.isEmpty() && !streamKeys.isEmpty()) {
                        MediaEntry.Builder updatedBuilder = mediaEntry.buildUpon();
                        updatedBuilder.setStreamKeys(streamKeys);
                        mediaEntry = updatedBuilder.build();
                    }
                    HlsDataSourceProvider dataSourceFactory = factory.a;
                    HlsExtractorProvider extractorFactory = factory.b;
                    CompositeLoaderFactory loaderFactory = factory.e;
                    com.google.android.exoplayer2.drm.d_2 drmSessionManager = ((com.google.android.exoplayer2.drm.a_2) factory.f)
                            .b(mediaEntry);
                    LoadErrorPolicy loadErrorPolicy = factory.g;
                    HlsPlaylistTracker.a_2 playlistTrackerFactory = factory.d;
                    HlsDataSourceProvider trackerDataSourceFactory = factory.a;
                    // Only factory.d is checked for null. The tracker below is constructed
                    // directly from factory.a, the load error policy and the possibly wrapped
                    // parser factory, which is how the filtering reaches playlist loading.
                    Objects.requireNonNull(playlistTrackerFactory);
                    com.google.android.exoplayer2.source.hls.playlist.a_2 playlistTracker = new com.google.android.exoplayer2.source.hls.playlist.a_2(
                            trackerDataSourceFactory, loadErrorPolicy, playlistParserFactory);
                    // factory.j and factory.h pass straight into the HlsMediaSource constructor
                    // unchanged.
                    long elapsedRealTimeOffsetMs = factory.j;
                    int metadataType = factory.h;
                    com.google.android.exoplayer2.source.a_2 mediaSource = new HlsMediaSource(mediaEntry,
                            dataSourceFactory, extractorFactory, loaderFactory, drmSessionManager, loadErrorPolicy,
                            playlistTracker, elapsedRealTimeOffsetMs, false, metadataType, false, null);
                    if (eventHandler != null && eventListener != null) {
                        l_2.a_2 dispatcher = mediaSource.d;
                        Objects.requireNonNull(dispatcher);
                        dispatcher.c.add(new l_2.a_2.a_3(eventHandler, eventListener));
                    }
                    return mediaSource;
                }
                // Progressive media needs no manifest, so manifestDataSourceFactory is not used
                // here. Samples load through mediaDataSourceFactory with a fresh extractor factory
                // and a new error-handling policy.
                case 3: {
                    StandardExtractorsFactory extractorsFactory = new StandardExtractorsFactory();
                    com.google.android.exoplayer2.upstream.g_2 loadErrorHandlingPolicy = new com.google.android.exoplayer2.upstream.g_2();
                    MediaEntry.Builder builder = new MediaEntry.Builder();
                    builder.uri = uri;
                    MediaEntry mediaEntry = builder.build();
                    Objects.requireNonNull(mediaEntry.sourceInfo);
                    MediaEntry.SourceInfo sourceInfo = mediaEntry.sourceInfo;
                    Uri sourceUri = sourceInfo.uri;
                    Object rawTag = sourceInfo.tag;
                    Object tag = rawTag == null ? null : rawTag;
                    // The source takes the entry's uri and tag directly instead of the MediaEntry
                    // itself.
                    com.google.android.exoplayer2.source.a_2 mediaSource = new e_2(sourceUri, mediaDataSourceFactory,
                            extractorsFactory, loadErrorHandlingPolicy, null, 1048576, tag, null);
                    if (eventHandler != null && eventListener != null) {
                        l_2.a_2 dispatcher = mediaSource.d;
                        Objects.requireNonNull(dispatcher);
                        dispatcher.c.add(new l_2.a_2.a_3(eventHandler, eventListener));
                    }
                    return mediaSource;
                }
                // This is reached only if inferContentType returns something outside 0 to 3; a
                // value of 4, for instance, throws "Unsupported type: 4".
                default:
                    sb = new StringBuilder();
                    sb.append("Unsupported type: ");
                    sb.append(contentType);
                    throw new IllegalStateException(sb.toString());
            }
        }
    };

    /**
     * Implementations return the source built for uri. eventHandler and eventListener may be null,
     * in which case no listener is attached.
     */
    k_2 createMediaSource(Context context, Uri uri, String fileExtension, Handler eventHandler,
            com.google.android.exoplayer2.upstream.a_2.a_3 manifestDataSourceFactory,
            com.google.android.exoplayer2.upstream.a_2.a_3 mediaDataSourceFactory, l_2 eventListener);
}
