/*
 * Carries calls between processes over Android Binder. A client wraps the service's IBinder with
 * Stub.asInterface and gets a Proxy, which flattens each call's arguments into a Parcel, sends it
 * under a fixed transaction code, and reads back an exception status and an int result. On the
 * service side, a subclass of Stub receives that parcel in onTransact, checks the interface token,
 * rebuilds the arguments in the same order, runs its own implementation of the matching method,
 * and writes the result back. Each of the 46 methods has its own code from 1 to 46, and Proxy and
 * onTransact must write and read every field in the same sequence for a call to decode. Request
 * objects travel behind a presence marker, and callbacks travel as binders so the service can call
 * back into the client.
 */
package com.unionpay.tsmservice;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.unionpay.tsmservice.request.ActivateVendorPayRequestParams;
import com.unionpay.tsmservice.request.AddCardToVendorPayRequestParams;
import com.unionpay.tsmservice.request.AppDataUpdateRequestParams;
import com.unionpay.tsmservice.request.AppDeleteRequestParams;
import com.unionpay.tsmservice.request.AppDownloadApplyRequestParams;
import com.unionpay.tsmservice.request.AppDownloadRequestParams;
import com.unionpay.tsmservice.request.AppLockRequestParams;
import com.unionpay.tsmservice.request.AppUnlockRequestParams;
import com.unionpay.tsmservice.request.CardListStatusChangedRequestParams;
import com.unionpay.tsmservice.request.CheckSSamsungPayRequestParams;
import com.unionpay.tsmservice.request.CheckSupportCardApplyRequestParams;
import com.unionpay.tsmservice.request.CloseChannelRequestParams;
import com.unionpay.tsmservice.request.ECashTopUpRequestParams;
import com.unionpay.tsmservice.request.EncryptDataRequestParams;
import com.unionpay.tsmservice.request.ExecuteCmdRequestParams;
import com.unionpay.tsmservice.request.GetAccountBalanceRequestParams;
import com.unionpay.tsmservice.request.GetAccountInfoRequestParams;
import com.unionpay.tsmservice.request.GetAppDetailRequestParams;
import com.unionpay.tsmservice.request.GetAppListRequestParams;
import com.unionpay.tsmservice.request.GetAppStatusRequestParams;
import com.unionpay.tsmservice.request.GetAssociatedAppRequestParams;
import com.unionpay.tsmservice.request.GetCardInfoBySpayRequestParams;
import com.unionpay.tsmservice.request.GetCardInfoRequestParams;
import com.unionpay.tsmservice.request.GetCurrentWalletClientRequestParams;
import com.unionpay.tsmservice.request.GetDefaultCardRequestParams;
import com.unionpay.tsmservice.request.GetEncryptDataRequestParams;
import com.unionpay.tsmservice.request.GetSMSAuthCodeRequestParams;
import com.unionpay.tsmservice.request.GetSeAppListRequestParams;
import com.unionpay.tsmservice.request.GetSeIdRequestParams;
import com.unionpay.tsmservice.request.GetTransElementsRequestParams;
import com.unionpay.tsmservice.request.GetTransRecordRequestParams;
import com.unionpay.tsmservice.request.GetVendorPayStatusRequestParams;
import com.unionpay.tsmservice.request.HideAppApplyRequestParams;
import com.unionpay.tsmservice.request.InitRequestParams;
import com.unionpay.tsmservice.request.OnlinePaymentVerifyRequestParams;
import com.unionpay.tsmservice.request.OpenChannelRequestParams;
import com.unionpay.tsmservice.request.SafetyKeyboardRequestParams;
import com.unionpay.tsmservice.request.SendApduRequestParams;
import com.unionpay.tsmservice.request.SetDefaultCardRequestParams;
import com.unionpay.tsmservice.request.SetSamsungDefWalletRequestParams;
import com.unionpay.tsmservice.request.StartCardApplyRequestParams;

/**
 * Contract shared by both processes: the client reaches it through Stub.Proxy and the service
 * through a subclass of Stub. Every method returns an int and may throw RemoteException, because
 * any call can cross a process boundary and fail there.
 */
public interface ITsmService extends IInterface {

    /**
     * Abstract base for the service side. A concrete subclass supplies the 46 methods, and
     * onTransact turns each incoming parcel back into a call on them. The nested Proxy and
     * asInterface give clients the same interface over a remote binder, so caller code looks the
     * same whichever side it runs on.
     */
    public abstract class Stub extends Binder implements ITsmService {

        private static final class Proxy implements ITsmService {
            /**
             * Binder for the service object, set once in the constructor. Every call transacts on
             * it, and asBinder hands it back, so writing a Proxy into another parcel sends the
             * underlying remote reference and not the wrapper.
             */
            private IBinder remote;

            /**
             * Only asInterface creates proxies, and only after it finds no local ITsmService
             * behind the binder; the class is private to this interface, so no other code can
             * construct one.
             */
            Proxy(IBinder remote) {
                this.remote = remote;
            }

            /**
             * Transaction 38 sends nothing but the interface token and returns the int produced by
             * the service's getVersion. The same obtain, write, transact, readException, read and
             * recycle pattern repeats in every proxy method below, differing only in the code
             * number and the arguments written.
             */
            @Override
            public final int getVersion() throws RemoteException {
                // Parcels come from a shared pool rather than fresh allocation. Each one obtained
                // must be recycled exactly once, which the finally block does even when transact
                // or readException throws.
                Parcel request = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    // onTransact calls enforceInterface against this same descriptor, so a request
                    // lacking this token, or carrying another descriptor, is rejected before any
                    // argument is read. The token must be the first thing written.
                    request.writeInterfaceToken("com.unionpay.tsmservice.ITsmService");
                    // Flag 0 makes this a two-way call: the calling thread blocks until the
                    // service has run the method and filled the reply. With FLAG_ONEWAY, the reply
                    // would come back empty, and the readInt below would have nothing to read.
                    this.remote.transact(38, request, reply, 0);
                    // Consumes the status that onTransact writes with writeNoException. If the
                    // service side reported an exception instead, it is rethrown here, and the int
                    // result is never read.
                    reply.readException();
                    // The int is whatever the service implementation returned. The request objects
                    // are only written, never read back, so in this method and in most others this
                    // int is the only value the reply carries.
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    request.recycle();
                }
            }

            /**
             * Transaction 37 carries one int after the token. For example, getFlag(3) writes the
             * token and then 3; case 37 reads that 3 and passes it straight to the implementation,
             * and its int comes back through readInt.
             */
            @Override
            public final int getFlag(final int flag) throws RemoteException {
                Parcel request = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    request.writeInterfaceToken("com.unionpay.tsmservice.ITsmService");
                    request.writeInt(flag);
                    this.remote.transact(37, request, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    request.recycle();
                }
            }

            /**
             * Returns the wrapped remote binder, which Binder uses whenever this proxy is written
             * into a parcel as a strong binder or compared for identity with another reference to
             * the same service.
             */
            @Override
            public final IBinder asBinder() {
                return this.remote;
            }

            /**
             * Transaction 2 uses the caller's array as an output buffer. Only its length crosses
             * to the service, never its contents; the service allocates a fresh array of that
             * length, fills it, and writes it back; readStringArray then copies those strings into
             * the caller's own array.
             */
            @Override
            public final int queryList(int operType, final String[] data) throws RemoteException {
                Parcel request = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    request.writeInterfaceToken("com.unionpay.tsmservice.ITsmService");
                    request.writeInt(operType);
                    // A null array is sent as -1 and a real one as its length. Case 2 in
                    // onTransact turns -1 into a null array, and a length of 4 into new String[4],
                    // which the implementation receives.
                    if (data == null) {
                        request.writeInt(-1);
                    } else {
                        request.writeInt(data.length);
                    }
                    // The list type written above must be read first on the service side, which
                    // case 2 does before reading the length. That keeps operType and the array
                    // length from being swapped.
                    this.remote.transact(2, request, reply, 0);
                    reply.readException();
                    // The int must be read before the array, because case 2 writes the result
                    // first and the string array second. Reading them in the other order would
                    // treat the count of strings as the result.
                    int result = reply.readInt();
                    // Fills data in place. With a caller array of 4 slots, the service's array was
                    // also created with 4 slots, so the reply carries 4 entries, each either a
                    // string or null.
                    reply.readStringArray(data);
                    return result;
                } finally {
                    reply.recycle();
                    request.recycle();
                }
            }

            /**
             * Transaction 44 writes the nullable request object followed by one callback binder.
             * This is the same layout as init and most other single-callback calls, so only the
             * code number tells the service which method to run.
             */
            @Override
            public final int activateVendorPay(final ActivateVendorPayRequestParams requestParams, final ICallback callback) throws RemoteException {
                Parcel request = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    request.writeInterfaceToken("com.unionpay.tsmservice.ITsmService");
                    // A leading 1 means the object's fields follow, and a 0 means null with
                    // nothing after it. The receiver reads this int before deciding whether to
                    // call CREATOR.createFromParcel, so dropping the marker would shift every
                    // later field.
                    if (requestParams != null) {
                        request.writeInt(1);
                        // Flags of 0 write the object as a plain argument. Nothing in the reply
                        // refers to it again, so changes the service makes to its copy never reach
                        // this object.
                        requestParams.writeToParcel(request, 0);
                    } else {
                        request.writeInt(0);
                    }
                    // A callback crosses as its binder, which lets the service keep a reference
                    // and call back into this process after the int has been returned. A null
                    // callback is written as a null binder, so the slot is always present, and the
                    // following field's position never changes.
                    request.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    this.remote.transact(44, request, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    request.recycle();
                }
            }

            /**
             * Transaction 45 adds a second binder after the first callback. The ICallback binder
             * must come before the IResultCallback binder, because case 45 reads them in that
             * order and types them by position alone.
             */
            @Override
            public final int addCardToVendorPay(final AddCardToVendorPayRequestParams requestParams, final ICallback callback, final IResultCallback callback2) throws RemoteException {
                Parcel request = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    request.writeInterfaceToken("com.unionpay.tsmservice.ITsmService");
                    if (requestParams != null) {
                        request.writeInt(1);
                        requestParams.writeToParcel(request, 0);
                    } else {
                        request.writeInt(0);
                    }
                    request.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    // Written second. Swapping it with the line above would make the service wrap
                    // each binder in the other callback interface, and calls through them would
                    // reach the wrong methods.
                    request.writeStrongBinder(callback2 != null ? callback2.asBinder() : null);
                    this.remote.transact(45, request, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    request.recycle();
                }
            }

            /**
             * Transaction 23, with the request object plus one callback. The returned int is the
             * implementation's return value and the only result in the reply, since the object is
             * never read back.
             */
            @Override
            public final int getCardInfo(final GetCardInfoRequestParams requestParams, final ICallback callback) throws RemoteException {
                Parcel request = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    request.writeInterfaceToken("com.unionpay.tsmservice.ITsmService");
                    if (requestParams != null) {
                        request.writeInt(1);
                        requestParams.writeToParcel(request, 0);
                    } else {
                        request.writeInt(0);
                    }
                    request.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    this.remote.transact(23, request, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    request.recycle();
                }
            }

            /**
             * Transaction 15 has the same two-callback layout as downloadApp at 13 and deleteApp
             * at 14: the presence marker and fields, the ICallback binder, then the
             * IResultCallback binder.
             */
            @Override
            public final int updateAppData(final AppDataUpdateRequestParams requestParams, final ICallback callback, final IResultCallback callback2) throws RemoteException {
                Parcel request = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    request.writeInterfaceToken("com.unionpay.tsmservice.ITsmService");
                    if (requestParams != null) {
                        request.writeInt(1);
                        requestParams.writeToParcel(request, 0);
                    } else {
                        request.writeInt(0);
                    }
                    request.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    request.writeStrongBinder(callback2 != null ? callback2.asBinder() : null);
                    this.remote.transact(15, request, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    request.recycle();
                }
            }

            /**
             * Transaction 14. A null requestParams still produces a well-formed request: the 0
             * marker followed directly by the two binders. Case 14 then hands the implementation a
             * null request object.
             */
            @Override
            public final int deleteApp(final AppDeleteRequestParams requestParams, final ICallback callback, final IResultCallback callback2) throws RemoteException {
                Parcel request = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    request.writeInterfaceToken("com.unionpay.tsmservice.ITsmService");
                    if (requestParams != null) {
                        request.writeInt(1);
                        requestParams.writeToParcel(request, 0);
                    } else {
                        request.writeInt(0);
                    }
                    request.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    request.writeStrongBinder(callback2 != null ? callback2.asBinder() : null);
                    this.remote.transact(14, request, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    request.recycle();
                }
            }

            /**
             * Transaction 12 uses the single-callback layout, unlike downloadApp at 13, which also
             * passes an IResultCallback. Sending the wrong layout under a code would leave the
             * service reading a binder that was never written.
             */
            @Override
            public final int applyAppDownload(final AppDownloadApplyRequestParams requestParams, final ICallback callback) throws RemoteException {
                Parcel request = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    request.writeInterfaceToken("com.unionpay.tsmservice.ITsmService");
                    if (requestParams != null) {
                        request.writeInt(1);
                        requestParams.writeToParcel(request, 0);
                    } else {
                        request.writeInt(0);
                    }
                    request.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    this.remote.transact(12, request, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    request.recycle();
                }
            }

            /**
             * Transaction 13. The request holds the token, the marker and fields, then two
             * binders; the reply holds the exception status and one int. No other data flows back
             * here.
             */
            @Override
            public final int downloadApp(final AppDownloadRequestParams requestParams, final ICallback callback, final IResultCallback callback2) throws RemoteException {
                Parcel request = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    request.writeInterfaceToken("com.unionpay.tsmservice.ITsmService");
                    if (requestParams != null) {
                        request.writeInt(1);
                        requestParams.writeToParcel(request, 0);
                    } else {
                        request.writeInt(0);
                    }
                    request.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    request.writeStrongBinder(callback2 != null ? callback2.asBinder() : null);
                    this.remote.transact(13, request, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    request.recycle();
                }
            }

            /**
             * Transaction 9, with the request object and one callback. A RemoteException from
             * transact, for instance when the service process has died, propagates to the caller
             * after the finally block has recycled both parcels.
             */
            @Override
            public final int getAppStatus(final GetAppStatusRequestParams requestParams, final ICallback callback) throws RemoteException {
                Parcel request = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    request.writeInterfaceToken("com.unionpay.tsmservice.ITsmService");
                    if (requestParams != null) {
                        request.writeInt(1);
                        requestParams.writeToParcel(request, 0);
                    } else {
                        request.writeInt(0);
                    }
                    request.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    this.remote.transact(9, request, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    request.recycle();
                }
            }

            /**
             * Transaction 22. The calling thread waits for the service method to finish, because
             * the flag is 0. Any slow work the implementation does before returning its int delays
             * this caller by the same amount.
             */
            @Override
            public final int getAccountBalance(final GetAccountBalanceRequestParams requestParams, final ICallback callback) throws RemoteException {
                Parcel request = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    request.writeInterfaceToken("com.unionpay.tsmservice.ITsmService");
                    if (requestParams != null) {
                        request.writeInt(1);
                        requestParams.writeToParcel(request, 0);
                    } else {
                        request.writeInt(0);
                    }
                    request.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    this.remote.transact(22, request, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    request.recycle();
                }
            }

            /**
             * Transaction 21, with the request object and callback in the usual order. Case 21
             * reads the marker, rebuilds the object with its CREATOR, then reads the binder,
             * matching the write order here.
             */
            @Override
            public final int getAccountInfo(final GetAccountInfoRequestParams requestParams, final ICallback callback) throws RemoteException {
                Parcel request = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    request.writeInterfaceToken("com.unionpay.tsmservice.ITsmService");
                    if (requestParams != null) {
                        request.writeInt(1);
                        requestParams.writeToParcel(request, 0);
                    } else {
                        request.writeInt(0);
                    }
                    request.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    this.remote.transact(21, request, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    request.recycle();
                }
            }

            /**
             * Transaction 8. The numbering here does not follow the order of methods in this
             * class; what matters is that the number matches case 8 in onTransact, which invokes
             * getAppList.
             */
            @Override
            public final int getAppList(final GetAppListRequestParams requestParams, final ICallback callback) throws RemoteException {
                Parcel request = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    request.writeInterfaceToken("com.unionpay.tsmservice.ITsmService");
                    if (requestParams != null) {
                        request.writeInt(1);
                        requestParams.writeToParcel(request, 0);
                    } else {
                        request.writeInt(0);
                    }
                    request.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    this.remote.transact(8, request, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    request.recycle();
                }
            }

            /**
             * Transaction 29, with the request object and one callback. Its int result comes from
             * the implementation that case 29 calls, after the service has rebuilt the request
             * object from the fields written here.
             */
            @Override
            public final int applyHideApp(final HideAppApplyRequestParams requestParams, final ICallback callback) throws RemoteException {
                Parcel request = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    request.writeInterfaceToken("com.unionpay.tsmservice.ITsmService");
                    if (requestParams != null) {
                        request.writeInt(1);
                        requestParams.writeToParcel(request, 0);
                    } else {
                        request.writeInt(0);
                    }
                    request.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    this.remote.transact(29, request, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    request.recycle();
                }
            }

            /**
             * Transaction 7. The request object's writeToParcel and its CREATOR must read and
             * write the same fields in the same order, or case 7 would rebuild it wrongly and
             * misread the callback binder after it.
             */
            @Override
            public final int getSeAppList(final GetSeAppListRequestParams requestParams, final ICallback callback) throws RemoteException {
                Parcel request = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    request.writeInterfaceToken("com.unionpay.tsmservice.ITsmService");
                    if (requestParams != null) {
                        request.writeInt(1);
                        requestParams.writeToParcel(request, 0);
                    } else {
                        request.writeInt(0);
                    }
                    request.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    this.remote.transact(7, request, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    request.recycle();
                }
            }

            /**
             * Transaction 10, with the request object and one callback. Unlike queryList, nothing
             * but the int is read from the reply, so the callback binder is the only channel the
             * service has for returning further data.
             */
            @Override
            public final int getAppDetail(final GetAppDetailRequestParams requestParams, final ICallback callback) throws RemoteException {
                Parcel request = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    request.writeInterfaceToken("com.unionpay.tsmservice.ITsmService");
                    if (requestParams != null) {
                        request.writeInt(1);
                        requestParams.writeToParcel(request, 0);
                    } else {
                        request.writeInt(0);
                    }
                    request.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    this.remote.transact(10, request, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    request.recycle();
                }
            }

            /**
             * Transaction 6. It follows the common pattern of marker, fields, callback binder,
             * then a blocking transact and a single int read after the exception check.
             */
            @Override
            public final int getAssociatedApp(final GetAssociatedAppRequestParams requestParams, final ICallback callback) throws RemoteException {
                Parcel request = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    request.writeInterfaceToken("com.unionpay.tsmservice.ITsmService");
                    if (requestParams != null) {
                        request.writeInt(1);
                        requestParams.writeToParcel(request, 0);
                    } else {
                        request.writeInt(0);
                    }
                    request.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    this.remote.transact(6, request, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    request.recycle();
                }
            }

            /**
             * Transaction 41. Its argument type is GetCurrentWalletClientRequestParams, whose name
             * differs from the method's; case 41 rebuilds that same type with its CREATOR, so both
             * sides agree.
             */
            @Override
            public final int getCurrentPaymentApp(final GetCurrentWalletClientRequestParams requestParams, final ICallback callback) throws RemoteException {
                Parcel request = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    request.writeInterfaceToken("com.unionpay.tsmservice.ITsmService");
                    if (requestParams != null) {
                        request.writeInt(1);
                        requestParams.writeToParcel(request, 0);
                    } else {
                        request.writeInt(0);
                    }
                    request.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    this.remote.transact(41, request, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    request.recycle();
                }
            }

            /**
             * Transaction 42, with the request object and one callback. The service side calls
             * notifyCardListChanged with the object rebuilt from the fields written here.
             */
            @Override
            public final int notifyCardListChanged(final CardListStatusChangedRequestParams requestParams, final ICallback callback) throws RemoteException {
                Parcel request = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    request.writeInterfaceToken("com.unionpay.tsmservice.ITsmService");
                    if (requestParams != null) {
                        request.writeInt(1);
                        requestParams.writeToParcel(request, 0);
                    } else {
                        request.writeInt(0);
                    }
                    request.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    this.remote.transact(42, request, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    request.recycle();
                }
            }

            /**
             * Transaction 24. The setter here and getDefaultCard at 25 share one layout, so the
             * code number is the only thing that distinguishes a set request from a get request.
             */
            @Override
            public final int setDefaultCard(final SetDefaultCardRequestParams requestParams, final ICallback callback) throws RemoteException {
                Parcel request = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    request.writeInterfaceToken("com.unionpay.tsmservice.ITsmService");
                    if (requestParams != null) {
                        request.writeInt(1);
                        requestParams.writeToParcel(request, 0);
                    } else {
                        request.writeInt(0);
                    }
                    request.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    this.remote.transact(24, request, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    request.recycle();
                }
            }

            /**
             * Transaction 25, with the request object and one callback, mirroring setDefaultCard
             * at 24. Its int result is read only after readException has confirmed that the
             * service reported no exception.
             */
            @Override
            public final int getDefaultCard(final GetDefaultCardRequestParams requestParams, final ICallback callback) throws RemoteException {
                Parcel request = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    request.writeInterfaceToken("com.unionpay.tsmservice.ITsmService");
                    if (requestParams != null) {
                        request.writeInt(1);
                        requestParams.writeToParcel(request, 0);
                    } else {
                        request.writeInt(0);
                    }
                    request.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    this.remote.transact(25, request, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    request.recycle();
                }
            }

            /**
             * Transaction 28. closeChannel, openChannel at 26 and sendApdu at 27 each travel as a
             * separate, self-contained transaction; this proxy holds no channel state between
             * them.
             */
            @Override
            public final int closeChannel(final CloseChannelRequestParams requestParams, final ICallback callback) throws RemoteException {
                Parcel request = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    request.writeInterfaceToken("com.unionpay.tsmservice.ITsmService");
                    if (requestParams != null) {
                        request.writeInt(1);
                        requestParams.writeToParcel(request, 0);
                    } else {
                        request.writeInt(0);
                    }
                    request.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    this.remote.transact(28, request, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    request.recycle();
                }
            }

            /**
             * Transaction 26, with the request object and one callback. Whatever state the service
             * keeps between this call and the calls at 27 and 28 lives on the service side, not in
             * this proxy.
             */
            @Override
            public final int openChannel(final OpenChannelRequestParams requestParams, final ICallback callback) throws RemoteException {
                Parcel request = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    request.writeInterfaceToken("com.unionpay.tsmservice.ITsmService");
                    if (requestParams != null) {
                        request.writeInt(1);
                        requestParams.writeToParcel(request, 0);
                    } else {
                        request.writeInt(0);
                    }
                    request.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    this.remote.transact(26, request, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    request.recycle();
                }
            }

            /**
             * Transaction 27. The request object is written with flags 0, and the only value read
             * back is the int, so any response from the service beyond that int can only come
             * through the callback binder.
             */
            @Override
            public final int sendApdu(final SendApduRequestParams requestParams, final ICallback callback) throws RemoteException {
                Parcel request = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    request.writeInterfaceToken("com.unionpay.tsmservice.ITsmService");
                    if (requestParams != null) {
                        request.writeInt(1);
                        requestParams.writeToParcel(request, 0);
                    } else {
                        request.writeInt(0);
                    }
                    request.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    this.remote.transact(27, request, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    request.recycle();
                }
            }

            /**
             * Transaction 31, with the request object and one callback. Case 31 rebuilds the
             * request object and calls getCardInfoBySpay with it and the callback.
             */
            @Override
            public final int getCardInfoBySpay(final GetCardInfoBySpayRequestParams requestParams, final ICallback callback) throws RemoteException {
                Parcel request = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    request.writeInterfaceToken("com.unionpay.tsmservice.ITsmService");
                    if (requestParams != null) {
                        request.writeInt(1);
                        requestParams.writeToParcel(request, 0);
                    } else {
                        request.writeInt(0);
                    }
                    request.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    this.remote.transact(31, request, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    request.recycle();
                }
            }

            /**
             * Transaction 3 works like queryList but sends a string name before the array length.
             * Case 3 reads the name first and then the length, so the two writes must stay in this
             * order.
             */
            @Override
            public final int queryByName(final String name, final String[] data) throws RemoteException {
                Parcel request = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    request.writeInterfaceToken("com.unionpay.tsmservice.ITsmService");
                    // A null name is written as a null string, and case 3 reads it back as null.
                    // The length slot still follows, so the layout does not change.
                    request.writeString(name);
                    if (data == null) {
                        request.writeInt(-1);
                    } else {
                        request.writeInt(data.length);
                    }
                    this.remote.transact(3, request, reply, 0);
                    reply.readException();
                    // The result int precedes the array in the reply, matching case 3, which
                    // writes the int and then the string array.
                    int result = reply.readInt();
                    // Copies the service's strings into the caller's array. Case 3 sized its array
                    // from the length sent above, so the two lengths agree.
                    reply.readStringArray(data);
                    return result;
                } finally {
                    reply.recycle();
                    request.recycle();
                }
            }

            /**
             * Transaction 43, with the request object and one callback. Together with 44 and 45,
             * it forms the highest-numbered group of calls apart from the verification call at 46.
             */
            @Override
            public final int getVendorPayStatus(final GetVendorPayStatusRequestParams requestParams, final ICallback callback) throws RemoteException {
                Parcel request = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    request.writeInterfaceToken("com.unionpay.tsmservice.ITsmService");
                    if (requestParams != null) {
                        request.writeInt(1);
                        requestParams.writeToParcel(request, 0);
                    } else {
                        request.writeInt(0);
                    }
                    request.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    this.remote.transact(43, request, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    request.recycle();
                }
            }

            /**
             * Transaction 35 takes only the request object. No binder follows, and case 35 reads
             * nothing after the object, so adding a callback on one side alone would break
             * decoding.
             */
            @Override
            public final int querySafetyKeyboard(SafetyKeyboardRequestParams safetyKeyboardRequestParams) throws RemoteException {
                Parcel request = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    request.writeInterfaceToken("com.unionpay.tsmservice.ITsmService");
                    if (safetyKeyboardRequestParams != null) {
                        request.writeInt(1);
                        safetyKeyboardRequestParams.writeToParcel(request, 0);
                    } else {
                        request.writeInt(0);
                    }
                    this.remote.transact(35, request, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    request.recycle();
                }
            }

            /**
             * Transaction 1, the lowest code. It uses the same single-callback layout as most
             * calls. Nothing in this proxy requires init to run before the other methods; any such
             * ordering is up to the service implementation.
             */
            @Override
            public final int init(final InitRequestParams requestParams, final ICallback callback) throws RemoteException {
                Parcel request = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    request.writeInterfaceToken("com.unionpay.tsmservice.ITsmService");
                    if (requestParams != null) {
                        request.writeInt(1);
                        requestParams.writeToParcel(request, 0);
                    } else {
                        request.writeInt(0);
                    }
                    request.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    this.remote.transact(1, request, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    request.recycle();
                }
            }

            /**
             * Transaction 46. Case 46 decodes it with an if statement instead of the inline
             * conditional the other cases use, but reads the same marker, object and binder in the
             * same order.
             */
            @Override
            public final int verifyOnlinePayment(final OnlinePaymentVerifyRequestParams requestParams, final ICallback callback) throws RemoteException {
                Parcel request = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    request.writeInterfaceToken("com.unionpay.tsmservice.ITsmService");
                    if (requestParams != null) {
                        request.writeInt(1);
                        requestParams.writeToParcel(request, 0);
                    } else {
                        request.writeInt(0);
                    }
                    request.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    this.remote.transact(46, request, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    request.recycle();
                }
            }

            /**
             * Transaction 4, with the request object and one callback. The request object travels
             * as its own written fields; encryptData at 4 and getEncryptData at 36 have identical
             * layouts and differ only in their code.
             */
            @Override
            public final int encryptData(final EncryptDataRequestParams requestParams, final ICallback callback) throws RemoteException {
                Parcel request = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    request.writeInterfaceToken("com.unionpay.tsmservice.ITsmService");
                    if (requestParams != null) {
                        request.writeInt(1);
                        requestParams.writeToParcel(request, 0);
                    } else {
                        request.writeInt(0);
                    }
                    request.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    this.remote.transact(4, request, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    request.recycle();
                }
            }

            /**
             * Transaction 36, with the request object and one callback. Case 36 calls the
             * implementation's getEncryptData with the rebuilt object and callback.
             */
            @Override
            public final int getEncryptData(final GetEncryptDataRequestParams requestParams, final ICallback callback) throws RemoteException {
                Parcel request = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    request.writeInterfaceToken("com.unionpay.tsmservice.ITsmService");
                    if (requestParams != null) {
                        request.writeInt(1);
                        requestParams.writeToParcel(request, 0);
                    } else {
                        request.writeInt(0);
                    }
                    request.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    this.remote.transact(36, request, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    request.recycle();
                }
            }

            /**
             * Transaction 34 has the longest layout: the marker and fields, the operType int, then
             * an IKeyboardCallback binder and an IKeyboardInputCallback binder. Case 34 reads them
             * in exactly this order.
             */
            @Override
            public final int showSafetyKeyboard(final SafetyKeyboardRequestParams requestParams, final int operType, final IKeyboardCallback callback, final IKeyboardInputCallback callback2) throws RemoteException {
                Parcel request = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    request.writeInterfaceToken("com.unionpay.tsmservice.ITsmService");
                    if (requestParams != null) {
                        request.writeInt(1);
                        requestParams.writeToParcel(request, 0);
                    } else {
                        request.writeInt(0);
                    }
                    // operType sits between the object and the binders. If it were moved after
                    // them, case 34 would read a binder slot as an int, and the keyboard callbacks
                    // would be misaligned.
                    request.writeInt(operType);
                    // The two keyboard callbacks have different interface types, and the service
                    // types them by position. Their order must match the order in which case 34
                    // calls readStrongBinder.
                    request.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    request.writeStrongBinder(callback2 != null ? callback2.asBinder() : null);
                    this.remote.transact(34, request, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    request.recycle();
                }
            }

            /**
             * Transaction 39, with the request object and one callback. checkSupportCardApply at
             * 39 and startCardApply at 40 share one layout and differ only in the code number.
             */
            @Override
            public final int checkSupportCardApply(final CheckSupportCardApplyRequestParams requestParams, final ICallback callback) throws RemoteException {
                Parcel request = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    request.writeInterfaceToken("com.unionpay.tsmservice.ITsmService");
                    if (requestParams != null) {
                        request.writeInt(1);
                        requestParams.writeToParcel(request, 0);
                    } else {
                        request.writeInt(0);
                    }
                    request.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    this.remote.transact(39, request, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    request.recycle();
                }
            }

            /**
             * Transaction 40. The request object and callback are written exactly as for 39; the
             * service tells the two apart by the code alone.
             */
            @Override
            public final int startCardApply(final StartCardApplyRequestParams requestParams, final ICallback callback) throws RemoteException {
                Parcel request = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    request.writeInterfaceToken("com.unionpay.tsmservice.ITsmService");
                    if (requestParams != null) {
                        request.writeInt(1);
                        requestParams.writeToParcel(request, 0);
                    } else {
                        request.writeInt(0);
                    }
                    request.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    this.remote.transact(40, request, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    request.recycle();
                }
            }

            /**
             * Transaction 33, with the request object and one callback. Case 33 rebuilds it as a
             * SetSamsungDefWalletRequestParams and calls the matching method.
             */
            @Override
            public final int setSamsungDefWallet(final SetSamsungDefWalletRequestParams requestParams, final ICallback callback) throws RemoteException {
                Parcel request = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    request.writeInterfaceToken("com.unionpay.tsmservice.ITsmService");
                    if (requestParams != null) {
                        request.writeInt(1);
                        requestParams.writeToParcel(request, 0);
                    } else {
                        request.writeInt(0);
                    }
                    request.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    this.remote.transact(33, request, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    request.recycle();
                }
            }

            /**
             * Transaction 32. Its argument type is spelled CheckSSamsungPayRequestParams, and case
             * 32 uses the same type to rebuild the object.
             */
            @Override
            public final int checkSamsungPay(final CheckSSamsungPayRequestParams requestParams, final ICallback callback) throws RemoteException {
                Parcel request = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    request.writeInterfaceToken("com.unionpay.tsmservice.ITsmService");
                    if (requestParams != null) {
                        request.writeInt(1);
                        requestParams.writeToParcel(request, 0);
                    } else {
                        request.writeInt(0);
                    }
                    request.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    this.remote.transact(32, request, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    request.recycle();
                }
            }

            /**
             * Transaction 30 uses the two-callback layout: the request object, an ICallback
             * binder, then an IResultCallback binder. Each binder can be null independently; its
             * slot is still written.
             */
            @Override
            public final int executeCmd(final ExecuteCmdRequestParams requestParams, final ICallback callback, final IResultCallback callback2) throws RemoteException {
                Parcel request = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    request.writeInterfaceToken("com.unionpay.tsmservice.ITsmService");
                    if (requestParams != null) {
                        request.writeInt(1);
                        requestParams.writeToParcel(request, 0);
                    } else {
                        request.writeInt(0);
                    }
                    request.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    request.writeStrongBinder(callback2 != null ? callback2.asBinder() : null);
                    this.remote.transact(30, request, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    request.recycle();
                }
            }

            /**
             * Transaction 5, with the request object and one callback. The reply is checked for an
             * exception first, and only then is the int read.
             */
            @Override
            public final int getSeId(final GetSeIdRequestParams requestParams, final ICallback callback) throws RemoteException {
                Parcel request = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    request.writeInterfaceToken("com.unionpay.tsmservice.ITsmService");
                    if (requestParams != null) {
                        request.writeInt(1);
                        requestParams.writeToParcel(request, 0);
                    } else {
                        request.writeInt(0);
                    }
                    request.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    this.remote.transact(5, request, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    request.recycle();
                }
            }

            /**
             * Transaction 11. It is a standard single-callback call; case 11 passes the rebuilt
             * GetTransElementsRequestParams and the callback to the implementation.
             */
            @Override
            public final int getTransElements(final GetTransElementsRequestParams requestParams, final ICallback callback) throws RemoteException {
                Parcel request = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    request.writeInterfaceToken("com.unionpay.tsmservice.ITsmService");
                    if (requestParams != null) {
                        request.writeInt(1);
                        requestParams.writeToParcel(request, 0);
                    } else {
                        request.writeInt(0);
                    }
                    request.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    this.remote.transact(11, request, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    request.recycle();
                }
            }

            /**
             * Transaction 18, with the request object and one callback. The method name uses
             * different capitalisation from its argument type, GetSMSAuthCodeRequestParams, which
             * case 18 also uses.
             */
            @Override
            public final int getSmsAuthCode(final GetSMSAuthCodeRequestParams requestParams, final ICallback callback) throws RemoteException {
                Parcel request = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    request.writeInterfaceToken("com.unionpay.tsmservice.ITsmService");
                    if (requestParams != null) {
                        request.writeInt(1);
                        requestParams.writeToParcel(request, 0);
                    } else {
                        request.writeInt(0);
                    }
                    request.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    this.remote.transact(18, request, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    request.recycle();
                }
            }

            /**
             * Transaction 20. getTransRecord at 20 and topUpECash at 19 sit next to each other in
             * the numbering but carry different request types.
             */
            @Override
            public final int getTransRecord(final GetTransRecordRequestParams requestParams, final ICallback callback) throws RemoteException {
                Parcel request = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    request.writeInterfaceToken("com.unionpay.tsmservice.ITsmService");
                    if (requestParams != null) {
                        request.writeInt(1);
                        requestParams.writeToParcel(request, 0);
                    } else {
                        request.writeInt(0);
                    }
                    request.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    this.remote.transact(20, request, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    request.recycle();
                }
            }

            /**
             * Transaction 19, with the request object and one callback. Because the call is
             * synchronous, the caller gets the int only after the service's topUpECash has
             * returned.
             */
            @Override
            public final int topUpECash(final ECashTopUpRequestParams requestParams, final ICallback callback) throws RemoteException {
                Parcel request = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    request.writeInterfaceToken("com.unionpay.tsmservice.ITsmService");
                    if (requestParams != null) {
                        request.writeInt(1);
                        requestParams.writeToParcel(request, 0);
                    } else {
                        request.writeInt(0);
                    }
                    request.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    this.remote.transact(19, request, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    request.recycle();
                }
            }

            /**
             * Transaction 17. unlockApp at 17 and lockApp at 16 have identical layouts; swapping
             * their numbers on one side only would make each request run the other operation.
             */
            @Override
            public final int unlockApp(final AppUnlockRequestParams requestParams, final ICallback callback) throws RemoteException {
                Parcel request = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    request.writeInterfaceToken("com.unionpay.tsmservice.ITsmService");
                    if (requestParams != null) {
                        request.writeInt(1);
                        requestParams.writeToParcel(request, 0);
                    } else {
                        request.writeInt(0);
                    }
                    request.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    this.remote.transact(17, request, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    request.recycle();
                }
            }

            /**
             * Transaction 16, with the request object and one callback. This is the last of the
             * proxy's 46 methods, each of which sends a distinct code from 1 to 46.
             */
            @Override
            public final int lockApp(final AppLockRequestParams requestParams, final ICallback callback) throws RemoteException {
                Parcel request = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    request.writeInterfaceToken("com.unionpay.tsmservice.ITsmService");
                    if (requestParams != null) {
                        request.writeInt(1);
                        requestParams.writeToParcel(request, 0);
                    } else {
                        request.writeInt(0);
                    }
                    request.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    this.remote.transact(16, request, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    request.recycle();
                }
            }
        }

        /**
         * Returns null for a null binder. Otherwise it asks the binder for a local object
         * registered under this descriptor: when one exists and implements ITsmService, calls go
         * straight to it with no parceling; when none exists, it wraps the binder in a Proxy.
         */
        public static ITsmService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            // queryLocalInterface gives a result only when the implementation lives in this
            // process and was attached under this exact descriptor string. A binder from another
            // process yields null here.
            IInterface localInterface = obj.queryLocalInterface("com.unionpay.tsmservice.ITsmService");
            // The instanceof test guards against a local object registered under the same
            // descriptor that does not implement this interface; in that case, calls still go
            // through a Proxy instead of a bad cast.
            if (localInterface == null || !(localInterface instanceof ITsmService)) {
                return new Proxy(obj);
            }
            return (ITsmService) localInterface;
        }

        /**
         * Runs on the service side for every incoming transaction. It selects the case by code,
         * verifies the token, reads the arguments in the order Proxy wrote them, calls the
         * subclass's method, and writes an exception status followed by the int result.
         */
        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int i) throws RemoteException {
            // Used only by case 46, which fills it when the presence marker is non-zero and
            // otherwise leaves it null.
            OnlinePaymentVerifyRequestParams verifyParams = null;
            // The branch is chosen before any case body runs, so reusing code to hold a method's
            // result does not affect dispatch; it only carries the value to writeInt.
            switch (code) {
                case 1:
                    // Throws when the token at the front of the parcel differs from this
                    // descriptor, so a request meant for another interface, but sharing code 1,
                    // never reaches init.
                    data.enforceInterface("com.unionpay.tsmservice.ITsmService");
                    // Java evaluates arguments from left to right, so the marker and object are
                    // read before the callback binder. That matches the Proxy's write order, which
                    // is what lets positional reading work.
                    code = init(data.readInt() != 0 ? InitRequestParams.CREATOR.createFromParcel(data) : null, ICallback.Stub.asInterface(data.readStrongBinder()));
                    // Puts the no-exception status the Proxy's readException consumes; it must
                    // precede the result, because the Proxy reads the status first.
                    reply.writeNoException();
                    reply.writeInt(code);
                    // Returning true reports the transaction as handled, so Binder sends the reply
                    // back to the waiting caller.
                    return true;
                case 2:
                    data.enforceInterface("com.unionpay.tsmservice.ITsmService");
                    // The result variable listType is reused here to hold the list type, and later
                    // the method's return value; the order of the two readInt calls matches the
                    // Proxy writing operType first and the length second.
                    int listType = data.readInt();
                    int listLength = data.readInt();
                    // A length of -1 stands for a null array. Any non-negative length, such as 4,
                    // gives a fresh array with 4 null slots for the implementation to fill.
                    String[] listData = listLength >= 0 ? new String[listLength] : null;
                    // The implementation fills listData in place; those entries, not the caller's
                    // originals, are what travel back, since only the length crossed in the
                    // request.
                    listType = queryList(listType, listData);
                    reply.writeNoException();
                    reply.writeInt(listType);
                    // Written after the int, matching the Proxy, which calls readInt before
                    // readStringArray.
                    reply.writeStringArray(listData);
                    return true;
                case 3:
                    data.enforceInterface("com.unionpay.tsmservice.ITsmService");
                    // The name comes first and the length second, mirroring queryByName in the
                    // Proxy, which writes the string before the length.
                    String name = data.readString();
                    int nameDataLength = data.readInt();
                    // The same -1 convention as case 2: a negative length gives null, and a length
                    // of 2 gives an empty array of two slots.
                    String[] nameData = nameDataLength >= 0 ? new String[nameDataLength] : null;
                    code = queryByName(name, nameData);
                    reply.writeNoException();
                    reply.writeInt(code);
                    // Sends back whatever the implementation placed in nameData, so the caller's
                    // array receives these strings.
                    reply.writeStringArray(nameData);
                    return true;
                case 4:
                    data.enforceInterface("com.unionpay.tsmservice.ITsmService");
                    // Case 4 follows the same decode pattern as case 1: the marker, an optional
                    // object from the type's CREATOR, one callback binder, then the result written
                    // after the status.
                    code = encryptData(data.readInt() != 0 ? EncryptDataRequestParams.CREATOR.createFromParcel(data) : null, ICallback.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    reply.writeInt(code);
                    return true;
                case 5:
                    data.enforceInterface("com.unionpay.tsmservice.ITsmService");
                    code = getSeId(data.readInt() != 0 ? GetSeIdRequestParams.CREATOR.createFromParcel(data) : null, ICallback.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    reply.writeInt(code);
                    return true;
                case 6:
                    data.enforceInterface("com.unionpay.tsmservice.ITsmService");
                    code = getAssociatedApp(data.readInt() != 0 ? GetAssociatedAppRequestParams.CREATOR.createFromParcel(data) : null, ICallback.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    reply.writeInt(code);
                    return true;
                case 7:
                    data.enforceInterface("com.unionpay.tsmservice.ITsmService");
                    code = getSeAppList(data.readInt() != 0 ? GetSeAppListRequestParams.CREATOR.createFromParcel(data) : null, ICallback.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    reply.writeInt(code);
                    return true;
                case 8:
                    data.enforceInterface("com.unionpay.tsmservice.ITsmService");
                    code = getAppList(data.readInt() != 0 ? GetAppListRequestParams.CREATOR.createFromParcel(data) : null, ICallback.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    reply.writeInt(code);
                    return true;
                case 9:
                    data.enforceInterface("com.unionpay.tsmservice.ITsmService");
                    code = getAppStatus(data.readInt() != 0 ? GetAppStatusRequestParams.CREATOR.createFromParcel(data) : null, ICallback.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    reply.writeInt(code);
                    return true;
                case 10:
                    data.enforceInterface("com.unionpay.tsmservice.ITsmService");
                    code = getAppDetail(data.readInt() != 0 ? GetAppDetailRequestParams.CREATOR.createFromParcel(data) : null, ICallback.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    reply.writeInt(code);
                    return true;
                case 11:
                    data.enforceInterface("com.unionpay.tsmservice.ITsmService");
                    code = getTransElements(data.readInt() != 0 ? GetTransElementsRequestParams.CREATOR.createFromParcel(data) : null, ICallback.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    reply.writeInt(code);
                    return true;
                case 12:
                    data.enforceInterface("com.unionpay.tsmservice.ITsmService");
                    code = applyAppDownload(data.readInt() != 0 ? AppDownloadApplyRequestParams.CREATOR.createFromParcel(data) : null, ICallback.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    reply.writeInt(code);
                    return true;
                case 13:
                    data.enforceInterface("com.unionpay.tsmservice.ITsmService");
                    // Two binders follow the object. Left-to-right evaluation reads the ICallback
                    // binder before the IResultCallback binder, matching the Proxy for
                    // downloadApp.
                    code = downloadApp(data.readInt() != 0 ? AppDownloadRequestParams.CREATOR.createFromParcel(data) : null, ICallback.Stub.asInterface(data.readStrongBinder()), IResultCallback.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    reply.writeInt(code);
                    return true;
                case 14:
                    data.enforceInterface("com.unionpay.tsmservice.ITsmService");
                    // The same two-binder decode as case 13, for deleteApp. A null binder on
                    // either slot reaches the implementation through that slot's Stub.asInterface.
                    code = deleteApp(data.readInt() != 0 ? AppDeleteRequestParams.CREATOR.createFromParcel(data) : null, ICallback.Stub.asInterface(data.readStrongBinder()), IResultCallback.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    reply.writeInt(code);
                    return true;
                case 15:
                    data.enforceInterface("com.unionpay.tsmservice.ITsmService");
                    // The two-binder decode for updateAppData, reading the parcel in the order the
                    // Proxy's updateAppData wrote it.
                    code = updateAppData(data.readInt() != 0 ? AppDataUpdateRequestParams.CREATOR.createFromParcel(data) : null, ICallback.Stub.asInterface(data.readStrongBinder()), IResultCallback.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    reply.writeInt(code);
                    return true;
                case 16:
                    data.enforceInterface("com.unionpay.tsmservice.ITsmService");
                    // Single-callback decode for lockApp; case 17 below decodes unlockApp with an
                    // identical layout.
                    code = lockApp(data.readInt() != 0 ? AppLockRequestParams.CREATOR.createFromParcel(data) : null, ICallback.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    reply.writeInt(code);
                    return true;
                case 17:
                    data.enforceInterface("com.unionpay.tsmservice.ITsmService");
                    code = unlockApp(data.readInt() != 0 ? AppUnlockRequestParams.CREATOR.createFromParcel(data) : null, ICallback.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    reply.writeInt(code);
                    return true;
                case 18:
                    data.enforceInterface("com.unionpay.tsmservice.ITsmService");
                    code = getSmsAuthCode(data.readInt() != 0 ? GetSMSAuthCodeRequestParams.CREATOR.createFromParcel(data) : null, ICallback.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    reply.writeInt(code);
                    return true;
                case 19:
                    data.enforceInterface("com.unionpay.tsmservice.ITsmService");
                    code = topUpECash(data.readInt() != 0 ? ECashTopUpRequestParams.CREATOR.createFromParcel(data) : null, ICallback.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    reply.writeInt(code);
                    return true;
                case 20:
                    data.enforceInterface("com.unionpay.tsmservice.ITsmService");
                    code = getTransRecord(data.readInt() != 0 ? GetTransRecordRequestParams.CREATOR.createFromParcel(data) : null, ICallback.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    reply.writeInt(code);
                    return true;
                case 21:
                    data.enforceInterface("com.unionpay.tsmservice.ITsmService");
                    code = getAccountInfo(data.readInt() != 0 ? GetAccountInfoRequestParams.CREATOR.createFromParcel(data) : null, ICallback.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    reply.writeInt(code);
                    return true;
                case 22:
                    data.enforceInterface("com.unionpay.tsmservice.ITsmService");
                    code = getAccountBalance(data.readInt() != 0 ? GetAccountBalanceRequestParams.CREATOR.createFromParcel(data) : null, ICallback.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    reply.writeInt(code);
                    return true;
                case 23:
                    data.enforceInterface("com.unionpay.tsmservice.ITsmService");
                    code = getCardInfo(data.readInt() != 0 ? GetCardInfoRequestParams.CREATOR.createFromParcel(data) : null, ICallback.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    reply.writeInt(code);
                    return true;
                case 24:
                    data.enforceInterface("com.unionpay.tsmservice.ITsmService");
                    code = setDefaultCard(data.readInt() != 0 ? SetDefaultCardRequestParams.CREATOR.createFromParcel(data) : null, ICallback.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    reply.writeInt(code);
                    return true;
                case 25:
                    data.enforceInterface("com.unionpay.tsmservice.ITsmService");
                    code = getDefaultCard(data.readInt() != 0 ? GetDefaultCardRequestParams.CREATOR.createFromParcel(data) : null, ICallback.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    reply.writeInt(code);
                    return true;
                case 26:
                    data.enforceInterface("com.unionpay.tsmservice.ITsmService");
                    // Cases 26, 27 and 28 each decode and dispatch one call independently; no
                    // shared field in Stub links them.
                    code = openChannel(data.readInt() != 0 ? OpenChannelRequestParams.CREATOR.createFromParcel(data) : null, ICallback.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    reply.writeInt(code);
                    return true;
                case 27:
                    data.enforceInterface("com.unionpay.tsmservice.ITsmService");
                    code = sendApdu(data.readInt() != 0 ? SendApduRequestParams.CREATOR.createFromParcel(data) : null, ICallback.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    reply.writeInt(code);
                    return true;
                case 28:
                    data.enforceInterface("com.unionpay.tsmservice.ITsmService");
                    code = closeChannel(data.readInt() != 0 ? CloseChannelRequestParams.CREATOR.createFromParcel(data) : null, ICallback.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    reply.writeInt(code);
                    return true;
                case 29:
                    data.enforceInterface("com.unionpay.tsmservice.ITsmService");
                    code = applyHideApp(data.readInt() != 0 ? HideAppApplyRequestParams.CREATOR.createFromParcel(data) : null, ICallback.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    reply.writeInt(code);
                    return true;
                case 30:
                    data.enforceInterface("com.unionpay.tsmservice.ITsmService");
                    // The two-binder decode for executeCmd; the IResultCallback binder is read
                    // last because the Proxy writes it last.
                    code = executeCmd(data.readInt() != 0 ? ExecuteCmdRequestParams.CREATOR.createFromParcel(data) : null, ICallback.Stub.asInterface(data.readStrongBinder()), IResultCallback.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    reply.writeInt(code);
                    return true;
                case 31:
                    data.enforceInterface("com.unionpay.tsmservice.ITsmService");
                    code = getCardInfoBySpay(data.readInt() != 0 ? GetCardInfoBySpayRequestParams.CREATOR.createFromParcel(data) : null, ICallback.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    reply.writeInt(code);
                    return true;
                case 32:
                    data.enforceInterface("com.unionpay.tsmservice.ITsmService");
                    code = checkSamsungPay(data.readInt() != 0 ? CheckSSamsungPayRequestParams.CREATOR.createFromParcel(data) : null, ICallback.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    reply.writeInt(code);
                    return true;
                case 33:
                    data.enforceInterface("com.unionpay.tsmservice.ITsmService");
                    code = setSamsungDefWallet(data.readInt() != 0 ? SetSamsungDefWalletRequestParams.CREATOR.createFromParcel(data) : null, ICallback.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    reply.writeInt(code);
                    return true;
                case 34:
                    data.enforceInterface("com.unionpay.tsmservice.ITsmService");
                    // Reads in four steps: the marker and object, the operType int, the
                    // IKeyboardCallback binder, then the IKeyboardInputCallback binder. This is
                    // the only case with an int between the object and the binders.
                    code = showSafetyKeyboard(data.readInt() != 0 ? SafetyKeyboardRequestParams.CREATOR.createFromParcel(data) : null, data.readInt(), IKeyboardCallback.Stub.asInterface(data.readStrongBinder()), IKeyboardInputCallback.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    reply.writeInt(code);
                    return true;
                case 35:
                    data.enforceInterface("com.unionpay.tsmservice.ITsmService");
                    // Reads only the marker and object; the Proxy for querySafetyKeyboard writes
                    // no binder, so nothing further is read.
                    code = querySafetyKeyboard(data.readInt() != 0 ? SafetyKeyboardRequestParams.CREATOR.createFromParcel(data) : null);
                    reply.writeNoException();
                    reply.writeInt(code);
                    return true;
                case 36:
                    data.enforceInterface("com.unionpay.tsmservice.ITsmService");
                    code = getEncryptData(data.readInt() != 0 ? GetEncryptDataRequestParams.CREATOR.createFromParcel(data) : null, ICallback.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    reply.writeInt(code);
                    return true;
                case 37:
                    data.enforceInterface("com.unionpay.tsmservice.ITsmService");
                    // The single int after the token is passed straight through. For example, a
                    // request carrying 3 calls getFlag(3).
                    code = getFlag(data.readInt());
                    reply.writeNoException();
                    reply.writeInt(code);
                    return true;
                case 38:
                    data.enforceInterface("com.unionpay.tsmservice.ITsmService");
                    // Reads no arguments after the token, matching the Proxy's getVersion, which
                    // writes only the descriptor.
                    code = getVersion();
                    reply.writeNoException();
                    reply.writeInt(code);
                    return true;
                case 39:
                    data.enforceInterface("com.unionpay.tsmservice.ITsmService");
                    code = checkSupportCardApply(data.readInt() != 0 ? CheckSupportCardApplyRequestParams.CREATOR.createFromParcel(data) : null, ICallback.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    reply.writeInt(code);
                    return true;
                case 40:
                    data.enforceInterface("com.unionpay.tsmservice.ITsmService");
                    code = startCardApply(data.readInt() != 0 ? StartCardApplyRequestParams.CREATOR.createFromParcel(data) : null, ICallback.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    reply.writeInt(code);
                    return true;
                case 41:
                    data.enforceInterface("com.unionpay.tsmservice.ITsmService");
                    code = getCurrentPaymentApp(data.readInt() != 0 ? GetCurrentWalletClientRequestParams.CREATOR.createFromParcel(data) : null, ICallback.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    reply.writeInt(code);
                    return true;
                case 42:
                    data.enforceInterface("com.unionpay.tsmservice.ITsmService");
                    code = notifyCardListChanged(data.readInt() != 0 ? CardListStatusChangedRequestParams.CREATOR.createFromParcel(data) : null, ICallback.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    reply.writeInt(code);
                    return true;
                case 43:
                    data.enforceInterface("com.unionpay.tsmservice.ITsmService");
                    code = getVendorPayStatus(data.readInt() != 0 ? GetVendorPayStatusRequestParams.CREATOR.createFromParcel(data) : null, ICallback.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    reply.writeInt(code);
                    return true;
                case 44:
                    data.enforceInterface("com.unionpay.tsmservice.ITsmService");
                    code = activateVendorPay(data.readInt() != 0 ? ActivateVendorPayRequestParams.CREATOR.createFromParcel(data) : null, ICallback.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    reply.writeInt(code);
                    return true;
                case 45:
                    data.enforceInterface("com.unionpay.tsmservice.ITsmService");
                    code = addCardToVendorPay(data.readInt() != 0 ? AddCardToVendorPayRequestParams.CREATOR.createFromParcel(data) : null, ICallback.Stub.asInterface(data.readStrongBinder()), IResultCallback.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    reply.writeInt(code);
                    return true;
                case 46:
                    data.enforceInterface("com.unionpay.tsmservice.ITsmService");
                    // The same marker check the other cases perform inline: a 0 leaves
                    // verifyParams null and reads no fields.
                    if (data.readInt() != 0) {
                        verifyParams = OnlinePaymentVerifyRequestParams.CREATOR.createFromParcel(data);
                    }
                    // The binder is read after the optional object, so when the marker is 0, the
                    // next slot read is the callback, exactly as the Proxy wrote it.
                    code = verifyOnlinePayment(verifyParams, ICallback.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    reply.writeInt(code);
                    return true;
                // Answers the descriptor query without enforceInterface, since that request
                // carries no interface token; it only returns this interface's name.
                case 1598968902: // IBinder.INTERFACE_TRANSACTION
                    reply.writeString("com.unionpay.tsmservice.ITsmService");
                    return true;
                default:
                    // Codes outside the handled set go to Binder's own onTransact, which deals
                    // with its reserved codes and returns false for any code it does not
                    // recognise.
                    return super.onTransact(code, data, reply, i);
            }
        }
    }

    /**
     * Each declaration below is implemented twice: by Proxy, which forwards it to the remote
     * service, and by the service's Stub subclass, which does the actual work.
     */
    int activateVendorPay(ActivateVendorPayRequestParams activateVendorPayRequestParams, ICallback iCallback) throws RemoteException;

    int addCardToVendorPay(AddCardToVendorPayRequestParams addCardToVendorPayRequestParams, ICallback iCallback, IResultCallback iResultCallback) throws RemoteException;

    int applyAppDownload(AppDownloadApplyRequestParams appDownloadApplyRequestParams, ICallback iCallback) throws RemoteException;

    int applyHideApp(HideAppApplyRequestParams hideAppApplyRequestParams, ICallback iCallback) throws RemoteException;

    int checkSamsungPay(CheckSSamsungPayRequestParams checkSSamsungPayRequestParams, ICallback iCallback) throws RemoteException;

    int checkSupportCardApply(CheckSupportCardApplyRequestParams checkSupportCardApplyRequestParams, ICallback iCallback) throws RemoteException;

    int closeChannel(CloseChannelRequestParams closeChannelRequestParams, ICallback iCallback) throws RemoteException;

    int deleteApp(AppDeleteRequestParams appDeleteRequestParams, ICallback iCallback, IResultCallback iResultCallback) throws RemoteException;

    int downloadApp(AppDownloadRequestParams appDownloadRequestParams, ICallback iCallback, IResultCallback iResultCallback) throws RemoteException;

    int encryptData(EncryptDataRequestParams encryptDataRequestParams, ICallback iCallback) throws RemoteException;

    int executeCmd(ExecuteCmdRequestParams executeCmdRequestParams, ICallback iCallback, IResultCallback iResultCallback) throws RemoteException;

    int getAccountBalance(GetAccountBalanceRequestParams getAccountBalanceRequestParams, ICallback iCallback) throws RemoteException;

    int getAccountInfo(GetAccountInfoRequestParams getAccountInfoRequestParams, ICallback iCallback) throws RemoteException;

    int getAppDetail(GetAppDetailRequestParams getAppDetailRequestParams, ICallback iCallback) throws RemoteException;

    int getAppList(GetAppListRequestParams getAppListRequestParams, ICallback iCallback) throws RemoteException;

    int getAppStatus(GetAppStatusRequestParams getAppStatusRequestParams, ICallback iCallback) throws RemoteException;

    int getAssociatedApp(GetAssociatedAppRequestParams getAssociatedAppRequestParams, ICallback iCallback) throws RemoteException;

    int getCardInfoBySpay(GetCardInfoBySpayRequestParams getCardInfoBySpayRequestParams, ICallback iCallback) throws RemoteException;

    int getCardInfo(GetCardInfoRequestParams getCardInfoRequestParams, ICallback iCallback) throws RemoteException;

    int getCurrentPaymentApp(GetCurrentWalletClientRequestParams getCurrentWalletClientRequestParams, ICallback iCallback) throws RemoteException;

    int getDefaultCard(GetDefaultCardRequestParams getDefaultCardRequestParams, ICallback iCallback) throws RemoteException;

    int getEncryptData(GetEncryptDataRequestParams getEncryptDataRequestParams, ICallback iCallback) throws RemoteException;

    /**
     * Transaction 37; the int argument crosses unchanged to the service, and its meaning is
     * defined by the implementation.
     */
    int getFlag(int i) throws RemoteException;

    int getSmsAuthCode(GetSMSAuthCodeRequestParams getSMSAuthCodeRequestParams, ICallback iCallback) throws RemoteException;

    int getSeAppList(GetSeAppListRequestParams getSeAppListRequestParams, ICallback iCallback) throws RemoteException;

    int getSeId(GetSeIdRequestParams getSeIdRequestParams, ICallback iCallback) throws RemoteException;

    int getTransElements(GetTransElementsRequestParams getTransElementsRequestParams, ICallback iCallback) throws RemoteException;

    int getTransRecord(GetTransRecordRequestParams getTransRecordRequestParams, ICallback iCallback) throws RemoteException;

    int getVendorPayStatus(GetVendorPayStatusRequestParams getVendorPayStatusRequestParams, ICallback iCallback) throws RemoteException;

    /**
     * Transaction 38, the only method besides asBinder that takes no arguments.
     */
    int getVersion() throws RemoteException;

    int init(InitRequestParams initRequestParams, ICallback iCallback) throws RemoteException;

    int lockApp(AppLockRequestParams appLockRequestParams, ICallback iCallback) throws RemoteException;

    int notifyCardListChanged(CardListStatusChangedRequestParams cardListStatusChangedRequestParams, ICallback iCallback) throws RemoteException;

    int openChannel(OpenChannelRequestParams openChannelRequestParams, ICallback iCallback) throws RemoteException;

    /**
     * Transaction 35; the only method that takes a request object and no callback.
     */
    int querySafetyKeyboard(SafetyKeyboardRequestParams safetyKeyboardRequestParams) throws RemoteException;

    /**
     * Transaction 3. data serves as an output buffer: only its length is sent, and the service's
     * strings are copied into it on return.
     */
    int queryByName(String name, String[] data) throws RemoteException;

    /**
     * Transaction 2, with the same output-array contract as queryByName, keyed by an int type
     * instead of a name.
     */
    int queryList(int type, String[] data) throws RemoteException;

    int sendApdu(SendApduRequestParams sendApduRequestParams, ICallback iCallback) throws RemoteException;

    int setDefaultCard(SetDefaultCardRequestParams setDefaultCardRequestParams, ICallback iCallback) throws RemoteException;

    int setSamsungDefWallet(SetSamsungDefWalletRequestParams setSamsungDefWalletRequestParams, ICallback iCallback) throws RemoteException;

    /**
     * Transaction 34; the only method carrying a plain int between its request object and its
     * callbacks, and the only one using the two keyboard callback types.
     */
    int showSafetyKeyboard(SafetyKeyboardRequestParams safetyKeyboardRequestParams, int operType, IKeyboardCallback iKeyboardCallback, IKeyboardInputCallback iKeyboardInputCallback) throws RemoteException;

    int startCardApply(StartCardApplyRequestParams startCardApplyRequestParams, ICallback iCallback) throws RemoteException;

    int topUpECash(ECashTopUpRequestParams eCashTopUpRequestParams, ICallback iCallback) throws RemoteException;

    int unlockApp(AppUnlockRequestParams appUnlockRequestParams, ICallback iCallback) throws RemoteException;

    int updateAppData(AppDataUpdateRequestParams appDataUpdateRequestParams, ICallback iCallback, IResultCallback iResultCallback) throws RemoteException;

    /**
     * Transaction 46, the highest code; it is decoded in onTransact with an explicit if statement,
     * but the parcel layout matches the other single-callback calls.
     */
    int verifyOnlinePayment(OnlinePaymentVerifyRequestParams onlinePaymentVerifyRequestParams, ICallback iCallback) throws RemoteException;
}
