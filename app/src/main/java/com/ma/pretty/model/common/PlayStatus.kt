/*
 * Lists playback states; ordinal follows the declaration order below.
 */
package com.ma.pretty.model.common

enum class PlayStatus {
    NONE,
    Idel,
    Initialized,
    Prepared,
    Started,
    Paused,
    Stopped,
    PlaybackCompleted,
    Error,
    End
}
