/*
 * Declares a Binder interface that exposes four values across processes: an active flag, a name, a
 * token and a version. ServiceStub is the receiving side: onTransact checks the interface
 * descriptor, calls the matching abstract method and writes the result to the reply parcel.
 * asInterface gives a caller either the local stub object or a ServiceProxy. The proxy's methods
 * write the descriptor token, send the matching transaction code and read the reply, so the codes
 * on both sides must stay in step.
 */
package app.remote;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface RemoteInfo extends IInterface {

    boolean isActive() throws RemoteException;

    String getName() throws RemoteException;

    String getToken() throws RemoteException;

    String getVersion() throws RemoteException;

    /**
     * Concrete services extend this and implement the four getters. The constructor registers the
     * object as its own local interface, which is what lets asInterface skip the proxy when the
     * caller shares the process.
     */
    abstract class ServiceStub extends Binder implements RemoteInfo {

        public static RemoteInfo getDefaultImpl() {
            return null;
        }

        static {
            decodeString("", 59);
        }

        public ServiceStub() {
            this.attachInterface(this, decodeString("", 106));
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Only codes 1, 3, 4 and 5 are served here. Code 2 and any other value fall through to
            // Binder's default handling.
            if (code != 1 && (code < 3 || code > 5)) {
                return super.onTransact(code, data, reply, flags);
            }
            // Throws a SecurityException when the caller's interface token does not match the
            // descriptor, so no getter runs for a mismatched request.
            data.enforceInterface(decodeString("", 106));
            if (code == 1) {
                boolean active = this.isActive();
                // The no-exception marker must come before the value, because the proxy calls
                // readException before it reads the result.
                reply.writeNoException();
                // The boolean travels as an int, 1 for true and 0 for false, which the proxy turns
                // back into a boolean by testing for non-zero.
                reply.writeInt(active ? 1 : 0);
                return true;
            }
            // Maps code 3 to getVersion, 4 to getToken and any other remaining code, which can
            // only be 5, to getName.
            String result = code == 3 ? this.getVersion() : code == 4 ? this.getToken() : this.getName();
            reply.writeNoException();
            reply.writeString(result);
            return true;
        }

        /**
         * A null binder gives null. A binder whose local interface is a RemoteInfo is returned
         * directly with no parceling. Any other binder, such as one from another process, is
         * wrapped in a ServiceProxy.
         */
        public static RemoteInfo asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface query = iBinder.queryLocalInterface(decodeString("", 106));
            if (query == null || !(query instanceof RemoteInfo)) {
                return new ServiceProxy(iBinder);
            }
            return (RemoteInfo) query;
        }

        // Decodes a hex-encoded string whose bytes are chained with XOR
        private static String decodeString(String str, int key) {
            try {
                int length = str.length() / 2;
                char[] charArray = str.toCharArray();
                byte[] bytes = new byte[length];
                for (int index = 0; index < length; index++) {
                    int charIndex = index << 1;
                    bytes[index] = (byte) ((("".indexOf(charArray[charIndex]) << 4) | "".indexOf(charArray[charIndex + 1])) & 255);
                }
                byte us = (byte) (key ^ 91);
                bytes[0] = (byte) (bytes[0] ^ 94);
                for (int index = 1; index < length; index++) {
                    bytes[index] = (byte) (bytes[index] ^ bytes[index - 1]);
                    bytes[index] = (byte) (bytes[index] ^ us);
                }
                return new String(bytes, "");
            } catch (Exception e) {
                e.printStackTrace();
                return "";
            }
        }

        /**
         * Client side used when the binder is not local. Each call marshals a request, blocks on
         * transact and unmarshals the reply.
         */
        static final class ServiceProxy implements RemoteInfo {
            private IBinder binder;

            ServiceProxy(IBinder iBinder) {
                this.binder = iBinder;
            }

            // Decodes a hex-encoded string whose bytes are chained with XOR
            private static String decodeString(String str, int key) {
                try {
                    int length = str.length() / 2;
                    char[] charArray = str.toCharArray();
                    byte[] bytes = new byte[length];
                    for (int index = 0; index < length; index++) {
                        int charIndex = index << 1;
                        bytes[index] = (byte) ((("".indexOf(charArray[charIndex]) << 4) | "".indexOf(charArray[charIndex + 1])) & 255);
                    }
                    byte us = (byte) (key ^ 56);
                    bytes[0] = (byte) (bytes[0] ^ 61);
                    for (int index = 1; index < length; index++) {
                        bytes[index] = (byte) (bytes[index] ^ bytes[index - 1]);
                        bytes[index] = (byte) (bytes[index] ^ us);
                    }
                    return new String(bytes, "");
                } catch (Exception e) {
                    e.printStackTrace();
                    return "";
                }
            }

            @Override
            public final IBinder asBinder() {
                return this.binder;
            }

            @Override
            public final String getVersion() throws RemoteException {
                // Request and reply parcels come from Android's pool and are always returned in
                // the finally block, even when transact or readException throws.
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(decodeString("", 65));
                    // Code 3 must match the version branch in onTransact. The
                    // default-implementation fallback applies only when transact reports failure
                    // and a default implementation exists.
                    if (!this.binder.transact(3, obtain, obtain2, 0) && ServiceStub.getDefaultImpl() != null) {
                        return ServiceStub.getDefaultImpl().getVersion();
                    }
                    // Rethrows an exception the remote side wrote in place of the no-exception
                    // marker, before the string is read.
                    obtain2.readException();
                    return obtain2.readString();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public final boolean isActive() throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(decodeString("", 108));
                    if (!this.binder.transact(1, obtain, obtain2, 0) && ServiceStub.getDefaultImpl() != null) {
                        return ServiceStub.getDefaultImpl().isActive();
                    }
                    obtain2.readException();
                    return obtain2.readInt() != 0;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public final String getToken() throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(decodeString("", 85));
                    if (!this.binder.transact(4, obtain, obtain2, 0) && ServiceStub.getDefaultImpl() != null) {
                        return ServiceStub.getDefaultImpl().getToken();
                    }
                    obtain2.readException();
                    return obtain2.readString();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public final String getName() throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(decodeString("", 98));
                    if (!this.binder.transact(5, obtain, obtain2, 0) && ServiceStub.getDefaultImpl() != null) {
                        return ServiceStub.getDefaultImpl().getName();
                    }
                    obtain2.readException();
                    return obtain2.readString();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }
        }
    }
}
