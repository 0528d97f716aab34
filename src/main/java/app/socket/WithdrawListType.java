/*
 * Gives Gson the full generic type List<WithdrawEntity>, so SocketClient can parse message
 * withdraw pushes.
 */
package app.socket;

import com.galnenia.factory.entity.WithdrawEntity;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class WithdrawListType extends TypeToken<List<WithdrawEntity>> {
    public WithdrawListType(SocketClient client) {
    }
}
