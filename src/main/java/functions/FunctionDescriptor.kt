/*
 * Joins the callable-member and callable-original contracts into one type and adds nothing of its
 * own.
 */
package functions

import model.CallableMemberDescriptor
import model.CallableOriginal

interface FunctionDescriptor : CallableMemberDescriptor, CallableOriginal
