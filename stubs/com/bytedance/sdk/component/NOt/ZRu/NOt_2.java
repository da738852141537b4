// Stand-in for the Pangle SDK's HTTP call (com.bytedance.sdk.component.NOt.ZRu.NOt): the call a
// response callback is told about. Nothing here reads its members.
package com.bytedance.sdk.component.NOt.ZRu;

public class NOt_2 {
}
