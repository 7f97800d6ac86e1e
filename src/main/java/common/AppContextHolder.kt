package common

typealias AppContextHolder = appcontext.AppContextHolder
