// Stand-in for the RongCloud push SDK's push channels, which no registry here serves.
package io.rong.push;

public enum PushType {
    RONG, VIVO
}
