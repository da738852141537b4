// Stand-in for the Pangle SDK's HTTP response callback: one method for a transport failure, one
// for a response.
package com.bytedance.sdk.component.NOt.ZRu;

import java.io.IOException;

public interface mZ {
    void ZRu(NOt_2 call, IOException exception);

    void ZRu(NOt_2 call, oK response);
}
