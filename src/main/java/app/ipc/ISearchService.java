/*
 * Defines a four-call Binder interface for fetching strings by key, by tag or by default, plus an
 * availability check. Stub runs on the serving side: onTransact checks the interface token, reads
 * any string argument, calls the matching abstract method and writes the result into the reply.
 * Proxy runs on the calling side: each method writes the token and argument into a pooled Parcel,
 * sends it with the matching transaction code and reads back the exception status and result.
 * asInterface picks between the local Stub and a new Proxy, using the same descriptor that the
 * constructor attaches.
 */
package app.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ISearchService extends IInterface {
    boolean isAvailable() throws RemoteException;

    String fetchByKey(String str) throws RemoteException;

    String fetchByTag(String str) throws RemoteException;

    String fetchDefaultKey() throws RemoteException;

    public static abstract class Stub extends Binder implements ISearchService {
        /**
         * These codes are the whole wire contract: Stub dispatches on them and Proxy sends them,
         * so both sides must use the same numbers for the same call.
         */
        static final int TRANSACTION_isAvailable = 3;
        static final int TRANSACTION_queryProductByKey = 5;
        static final int TRANSACTION_queryProductByTag = 4;
        static final int TRANSACTION_queryProductDefaultKey = 1;

        static {
            // Runs once when the class loads; the result is discarded.
            decodeString("", 98);
        }

        /**
         * Always null, so in every Proxy method the condition before reading the reply always
         * holds and the fallback branch is never taken.
         */
        public static ISearchService getDefaultImpl() {
            return null;
        }

        // Decodes a hex-encoded, XOR-chained string
        private static String decodeString(String str, int delta) {

            try {
                // Two input characters make one output byte, so an odd trailing character is
                // dropped.
                int length=str.length()>>1;
                char[] source=str.toCharArray();
                byte[] array=new byte[length];
                for (int i=0;i<length;++i){
                    // The character at the even index gives the high nibble and the one after it
                    // gives the low nibble, each taken from its index in a lookup string.
                    array[i]= (byte) (("".indexOf(source[i<<1])<<4)|"".indexOf(source[(i<<1)+1]));
                }
                // Adjusts the key before the chain runs; for example, a delta of 98 (0x62) becomes
                // 0x48, and a delta of 4 becomes 0x2e.
                delta^=0x2a;
                int last = array[0]^0x47;
                array[0]= (byte) last;
                // Each byte is XORed with the adjusted delta and with the previous output byte, so
                // every byte depends on all the bytes before it.
                for (int i=1;i<length;i++){
                    byte newValue= (byte) (array[i]^delta^last);
                    array[i]=newValue;
                    last=newValue;
                }
                return new String(array,"");
            }catch (Exception e){
                e.printStackTrace();
                return "";
            }

        }

        public Stub() {
            // Registering the descriptor lets queryLocalInterface return this object when the
            // caller is in the same process.
            this.attachInterface(this, decodeString("", 4));
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Codes outside the four calls go to Binder's default handling, which covers the
            // system transactions.
            if (code != TRANSACTION_queryProductDefaultKey && code != TRANSACTION_isAvailable
                    && code != TRANSACTION_queryProductByTag && code != TRANSACTION_queryProductByKey) {
                return super.onTransact(code, data, reply, flags);
            }
            // Throws if the caller's interface token does not match, before any argument is read.
            data.enforceInterface(decodeString("", 4));
            // The availability call is answered as an int, 1 for true and 0 for false, which the
            // Proxy maps back to a boolean.
            if (code == TRANSACTION_isAvailable) {
                boolean _result = this.isAvailable();
                reply.writeNoException();
                reply.writeInt(_result ? 1 : 0);
                return true;
            }
            // Only the tag and key calls read a string argument, and it must be read right after
            // the token, in the order the Proxy wrote it; the default-key call reads nothing.
            String _result = code == TRANSACTION_queryProductDefaultKey ? this.fetchDefaultKey()
                    : code == TRANSACTION_queryProductByTag ? this.fetchByTag(data.readString()) : this.fetchByKey(data.readString());
            // The exception header must come before the result, because the Proxy reads them in
            // that order.
            reply.writeNoException();
            reply.writeString(_result);
            return true;
        }

        public static ISearchService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            // In-process callers get the Stub itself and skip marshalling; remote callers get a
            // new Proxy around the binder.
            IInterface iin = obj.queryLocalInterface(decodeString("", 4));
            return iin instanceof ISearchService ? (ISearchService) iin : new Proxy(obj);
        }

        static final class Proxy implements ISearchService {
            /**
             * The binder every transaction is sent through; it is also returned by asBinder.
             */
            private IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public final IBinder asBinder() {
                return this.remote;
            }

            // Decodes a hex-encoded, XOR-chained string
            private static String decodeString(String str, int delta) {
                try {
                    int length=str.length()>>1;
                    char[] source=str.toCharArray();
                    byte[] array=new byte[length];
                    for (int i=0;i<length;++i){
                        array[i]= (byte) (("".indexOf(source[i<<1])<<4)|"".indexOf(source[(i<<1)+1]));
                    }
                    // Uses its own constants: a delta of 2 becomes 0x16 and one of 103 becomes
                    // 0x73 before chaining.
                    delta^=0x14;
                    int last = array[0]^0x74;
                    array[0]= (byte) last;
                    for (int i=1;i<length;i++){
                        byte newValue= (byte) (array[i]^delta^last);
                        array[i]=newValue;
                        last=newValue;
                    }
                    return new String(array,"");
                }catch (Exception e){
                    e.printStackTrace();
                    return "";
                }
            }

            @Override
            public final boolean isAvailable() throws RemoteException {
                // Starts as true, and only a reply int of exactly 0 turns it false, so any nonzero
                // value counts as available.
                boolean _result = true;
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(decodeString("", 2));
                    // Transaction flags of 0 make the call synchronous, so the reply is filled
                    // before transact returns.
                    if (this.remote.transact(TRANSACTION_isAvailable, _data, _reply, 0) || ISearchService.Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        if (_reply.readInt() == 0) {
                            _result = false;
                        }
                        return _result;
                    }
                    return ISearchService.Stub.getDefaultImpl().isAvailable();
                } finally {
                    // Both parcels return to the pool in finally, so they are released even when
                    // readException rethrows a remote exception.
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public final String fetchDefaultKey() throws RemoteException {
                String _result;
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(decodeString("", 103));
                    if (this.remote.transact(TRANSACTION_queryProductDefaultKey, _data, _reply, 0) || ISearchService.Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        _result = _reply.readString();
                        return _result;
                    }
                    _result = ISearchService.Stub.getDefaultImpl().fetchDefaultKey();
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public final String fetchByTag(String tag) throws RemoteException {
                String _result;
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(decodeString("", 104));
                    // The argument goes after the token, matching the order in which Stub reads
                    // them.
                    _data.writeString(tag);
                    if (this.remote.transact(TRANSACTION_queryProductByTag, _data, _reply, 0) || ISearchService.Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        _result = _reply.readString();
                        return _result;
                    }
                    _result = ISearchService.Stub.getDefaultImpl().fetchByTag(tag);
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public final String fetchByKey(String key) throws RemoteException {
                String _result;
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(decodeString("", 15));
                    _data.writeString(key);
                    if (this.remote.transact(TRANSACTION_queryProductByKey, _data, _reply, 0) || ISearchService.Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        _result = _reply.readString();
                        return _result;
                    }
                    _result = ISearchService.Stub.getDefaultImpl().fetchByKey(key);
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }
}
