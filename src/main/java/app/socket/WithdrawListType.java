package app.socket;

import b.l.a.z.a_2;

import com.galnenia.factory.entity.WithdrawEntity;

import java.util.List;

/**
 * Holds the List<WithdrawEntity> type for parsing "message:push-withdraw" payloads.
 */
public class WithdrawListType extends a_2<List<WithdrawEntity>> {
    public WithdrawListType(SocketClient client) {
    }
}
