// Stand-in for the LINE SDK (com.linecorp.linesdk:linesdk), which no registry here serves: an
// OpenChat room; the code only names the type.
package com.linecorp.linesdk.openchat;

public class OpenChatRoomInfo {
}
